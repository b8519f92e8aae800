/*
 * Shows one web page in a WebView with a back button and a title bar. The three newIntance
 * overloads put either a text param or a Serializable bean into the Intent, along with a flag.
 * onCreate then chooses what to load from whichever extra is present, checking for a bean before
 * looking at the flag. The title shown is the flag, except with a course bean, whose own title
 * replaces it.
 */
package com.cynerix.shop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cynerix.shop.R;
import com.cynerix.shop.api.RetrofitClient;
import com.cynerix.shop.bean.ActivityArticleBean;
import com.cynerix.shop.bean.ClassTypeBean;

import java.io.Serializable;

/** a web page: a URL (网页), an article (文章) or course (课堂详情接口) page by id, or an activity's or course's poster */
public class WebviewActivity extends AppCompatActivity {

    /**
     * For a plain URL, param is loaded as is; with the article and course flags, param is the id
     * appended to the base URL.
     */
    public static void newIntance(Context context, String param, String flag) {
        context.startActivity(new Intent(context, WebviewActivity.class).putExtra("param", param).putExtra("flag", flag));
    }

    public static void newIntance(Context context, ActivityArticleBean.DataBean.ListBean bean, String flag) {
        start(context, bean, flag);
    }

    public static void newIntance(Context context, ClassTypeBean.DataBean.ListBean bean, String flag) {
        start(context, bean, flag);
    }

    /**
     * Both bean overloads end here, so their Intent carries the bean under "bean" and has no
     * "param" extra.
     */
    private static void start(Context context, Serializable bean, String flag) {
        context.startActivity(new Intent(context, WebviewActivity.class).putExtra("bean", bean).putExtra("flag", flag));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Extras missing from the Intent come back null; for example, an Intent started with a
        // bean has no param.
        String title = getIntent().getStringExtra("flag");
        String param = getIntent().getStringExtra("param");
        Serializable bean = getIntent().getSerializableExtra("bean");
        WebView webView = (WebView) findViewById(R.id.webview);
        // A course bean is checked first, then the activity or article bean, and only then the
        // flag, so a bean's poster wins even if the flag says 文章.
        if (bean instanceof ClassTypeBean.DataBean.ListBean) {
            title = ((ClassTypeBean.DataBean.ListBean) bean).getTitle();
            showPoster(webView, ((ClassTypeBean.DataBean.ListBean) bean).getPoster());
        } else if (bean instanceof ActivityArticleBean.DataBean.ListBean) {
            showPoster(webView, ((ActivityArticleBean.DataBean.ListBean) bean).getPoster());
        } else if ("文章".equals(title)) {
            // Example: flag 文章 with param 42 loads the base URL followed by article/detail?id=42.
            webView.loadUrl(RetrofitClient.getBaseUrl() + "article/detail?id=" + param);
        } else if ("课堂详情接口".equals(title)) {
            webView.loadUrl(RetrofitClient.getBaseUrl() + "course/detail?id=" + param);
        } else {
            // Any other flag, including null, treats param itself as the full URL to load.
            webView.loadUrl(param);
        }
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    private static void showPoster(WebView webView, String poster) {
        // The poster is shown as a single img tag at 100% width; because the base URL is null, the
        // poster must be an absolute URL for the image to resolve.
        webView.loadDataWithBaseURL(null, "<img src=\"" + poster + "\" width=\"100%\"/>", "text/html", "UTF-8", null);
    }
}

// Stand-in for RxPermissions (not served by any registry here): only the members this app calls.
// requestEach asks the platform. If ContextCompat.checkSelfPermission says every name is granted, it emits one granted
// Permission per name at subscription and completes. Otherwise it adds a headless child Fragment whose
// requestPermissions (the support Fragment's form, which FragmentActivity passes to ActivityCompat.requestPermissions)
// asks for all the names; when the answer comes back through that Fragment's onRequestPermissionsResult (main thread),
// it emits one Permission per answered name, completes, and removes the Fragment. An interrupted request (empty
// answer) completes without items; an answer lost to a configuration change is not emitted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    /** Fragments may only use the lower 8 bits of a request code. */
    private static final int REQUEST_CODE = 42;

    private final Fragment mFragment;

    public RxPermissions(Fragment fragment) {
        mFragment = fragment;
    }

    public Observable<Permission> requestEach(String... permissions) {
        List<Permission> granted = new ArrayList<>();
        for (String name : permissions) {
            if (ContextCompat.checkSelfPermission(mFragment.getActivity(), name) == PackageManager.PERMISSION_GRANTED) {
                granted.add(new Permission(name, true, false));
            }
        }
        if (granted.size() == permissions.length) {
            return Observable.fromIterable(granted);
        }
        RequestFragment request = new RequestFragment();
        mFragment.getChildFragmentManager().beginTransaction().add(request, TAG).commitNow();
        request.requestPermissions(permissions, REQUEST_CODE);
        return request.mSubject;
    }

    /** Headless Fragment that receives the platform's answer. */
    public static class RequestFragment extends Fragment {
        final PublishSubject<Permission> mSubject = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                boolean rationale = !granted && shouldShowRequestPermissionRationale(permissions[i]);
                mSubject.onNext(new Permission(permissions[i], granted, rationale));
            }
            mSubject.onComplete();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}

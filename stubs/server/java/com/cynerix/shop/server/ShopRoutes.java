/* Part of the shop server stand-in (see ShopServer): shop home, goods list and detail, category tree, coupons on goods, the user's coupons, add to cart. */
package com.cynerix.shop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class ShopRoutes {
    static final int PAGE_SIZE = 10;
    /** the shop's service phone, shown on the goods detail page */
    static final String KEFU = "400-800-1234";

    private final ShopServer server;
    private final UserRoutes users;

    ShopRoutes(ShopServer server) {
        this.server = server;
        this.users = new UserRoutes(server);
    }

    void register(Map<String, ShopServer.Route> routes) {
        routes.put("index/page", this::home);
        routes.put("goods/lists", this::goodsList);
        routes.put("goods/detail", this::goodsDetail);
        routes.put("category/index", this::categoryTree);
        routes.put("coupon/lists", this::goodsCoupons);
        routes.put("coupon/receive", this::receiveCoupon);
        routes.put("user.coupon/lists", this::userCoupons);
        routes.put("cart/add", this::addToCart);
    }

    // ---- helpers, also used by the other route classes ----

    /** the parameter's value, or null when missing, "" or "null" */
    static String given(String value) {
        return value == null || value.isEmpty() || value.equals("null") ? null : value;
    }

    /** a positive whole number, or 0 when the value is missing or not one */
    static int count(String value) {
        try {
            return Math.max(0, Integer.parseInt(value.trim()));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** the sku of goods whose spec_sku_id is given ("0" for a single-spec goods), or null */
    static JsonObject sku(JsonObject goods, String specSkuId) {
        for (JsonElement sku : goods.getAsJsonArray("skus")) {
            if (sku.getAsJsonObject().get("spec_sku_id").getAsString().equals(specSkuId)) {
                return sku.getAsJsonObject();
            }
        }
        return null;
    }

    /** the sku as the app reads it (goods_sku): the sku row plus its goods_id */
    static JsonObject skuView(JsonObject goods, JsonObject sku) {
        JsonObject view = sku.deepCopy();
        view.add("goods_id", goods.get("goods_id"));
        return view;
    }

    static JsonObject firstImage(JsonObject goods) {
        return goods.getAsJsonArray("image").get(0).getAsJsonObject();
    }

    static String goodsImage(JsonObject goods) {
        return firstImage(goods).get("file_path").getAsString();
    }

    static boolean expired(JsonObject coupon) {
        return coupon.getAsJsonObject("end_time").get("text").getAsString().compareTo(LocalDate.now().toString()) < 0;
    }

    /** whether a coupon definition may be used on the goods (an empty goods_ids means every goods) */
    static boolean appliesTo(JsonObject coupon, JsonElement goodsId) {
        JsonArray goodsIds = coupon.getAsJsonArray("goods_ids");
        return goodsIds.size() == 0 || goodsIds.contains(goodsId);
    }

    // ---- routes ----

    /** a goods as a list card: the first sku stands for the goods' price */
    private static JsonObject card(JsonObject goods) {
        JsonObject card = new JsonObject();
        card.add("goods_id", goods.get("goods_id"));
        card.add("category_id", goods.get("category_id"));
        card.add("goods_name", goods.get("goods_name"));
        card.addProperty("goods_image", goodsImage(goods));
        card.add("goods_sales", goods.get("goods_sales"));
        JsonObject first = goods.getAsJsonArray("skus").get(0).getAsJsonObject();
        card.add("goods_sku", skuView(goods, first));
        return card;
    }

    /** the app's paginator {total, data} */
    static JsonObject paged(int total, JsonArray data) {
        JsonObject list = new JsonObject();
        list.addProperty("total", total);
        list.add("data", data);
        return list;
    }

    /** one page (from 1; a missing or bad page is the first) of rows, PAGE_SIZE a page, as a paginator */
    static JsonObject page(List<JsonObject> rows, String page) {
        int from = (Math.max(1, count(page)) - 1) * PAGE_SIZE;
        JsonArray data = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + PAGE_SIZE); i++) {
            data.add(rows.get(i));
        }
        return paged(rows.size(), data);
    }

    private JsonObject home(Map<String, String> params) {
        JsonArray categories = new JsonArray();
        for (JsonElement row : server.state.getAsJsonArray("categories")) {
            JsonObject category = row.getAsJsonObject();
            if (category.get("parent_id").getAsInt() != 0) {
                categories.add(category);
            }
        }
        JsonArray hot = new JsonArray();
        for (JsonElement row : server.state.getAsJsonArray("goods")) {
            if (row.getAsJsonObject().get("is_hot").getAsInt() == 1) {
                hot.add(card(row.getAsJsonObject()));
            }
        }
        JsonObject data = new JsonObject();
        data.add("banner", server.state.getAsJsonArray("banners"));
        data.add("category", categories);
        data.add("hot_list", paged(hot.size(), hot));
        return ShopServer.ok("success", data);
    }

    /** the category and its children; null (any category) when no category_id is given */
    private Set<Integer> categoryAndChildren(String categoryId) {
        if (given(categoryId) == null) {
            return null;
        }
        Set<Integer> ids = new HashSet<>();
        for (JsonElement row : server.state.getAsJsonArray("categories")) {
            JsonObject category = row.getAsJsonObject();
            if (category.get("category_id").getAsString().equals(categoryId)
                    || category.get("parent_id").getAsString().equals(categoryId)) {
                ids.add(category.get("category_id").getAsInt());
            }
        }
        return ids;
    }

    private JsonObject goodsList(Map<String, String> params) {
        Set<Integer> categories = categoryAndChildren(params.get("category_id"));
        String search = given(params.get("search"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement row : server.state.getAsJsonArray("goods")) {
            JsonObject goods = row.getAsJsonObject();
            if ((categories == null || categories.contains(goods.get("category_id").getAsInt()))
                    && (search == null || goods.get("goods_name").getAsString().toLowerCase().contains(search.toLowerCase()))) {
                found.add(card(goods));
            }
        }
        String sortType = String.valueOf(params.get("sortType"));
        if (sortType.equals("sales")) {
            found.sort(Comparator.comparingInt((JsonObject card) -> card.get("goods_sales").getAsInt()).reversed());
        } else if (sortType.equals("price")) {
            found.sort(Comparator.comparing(card -> card.getAsJsonObject("goods_sku").get("goods_price").getAsBigDecimal()));
        }
        JsonObject answer = new JsonObject();
        answer.add("list", page(found, params.get("page")));
        return ShopServer.ok("success", answer);
    }

    private int cartTotal(String userId) {
        int total = 0;
        for (JsonElement row : server.state.getAsJsonArray("carts")) {
            if (row.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                total += row.getAsJsonObject().get("goods_num").getAsInt();
            }
        }
        return total;
    }

    private JsonObject goodsDetail(Map<String, String> params) {
        JsonObject goods = server.find("goods", "goods_id", params.get("goods_id"));
        if (goods == null) {
            return ShopServer.fail("商品不存在");
        }
        JsonObject detail = card(goods);
        detail.add("image", goods.get("image"));
        detail.add("content", goods.get("content"));
        detail.add("express_price", goods.get("express_price"));
        int stock = 0;
        for (JsonElement sku : goods.getAsJsonArray("skus")) {
            stock += sku.getAsJsonObject().get("stock_num").getAsInt();
        }
        detail.addProperty("goods_stock", stock);
        if (goods.has("spec_attr")) {
            JsonArray specList = new JsonArray();
            for (JsonElement sku : goods.getAsJsonArray("skus")) {
                specList.add(skuView(goods, sku.getAsJsonObject()));
            }
            JsonObject multiSpec = new JsonObject();
            multiSpec.add("spec_attr", goods.get("spec_attr"));
            multiSpec.add("spec_list", specList);
            detail.add("goods_multi_spec", multiSpec);
        } else {
            detail.add("goods_multi_spec", JsonNull.INSTANCE);
        }
        JsonObject data = new JsonObject();
        data.add("detail", detail);
        data.addProperty("kefu", KEFU);
        data.addProperty("cart_total_num", cartTotal(params.get("user_id")));
        return ShopServer.ok("success", data);
    }

    private JsonObject categoryTree(Map<String, String> params) {
        JsonArray tops = new JsonArray();
        for (JsonElement row : server.state.getAsJsonArray("categories")) {
            JsonObject category = row.getAsJsonObject();
            if (category.get("parent_id").getAsInt() == 0) {
                JsonObject top = category.deepCopy();
                JsonArray children = new JsonArray();
                for (JsonElement other : server.state.getAsJsonArray("categories")) {
                    if (other.getAsJsonObject().get("parent_id").equals(category.get("category_id"))) {
                        children.add(other);
                    }
                }
                top.add("child", children);
                tops.add(top);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", tops);
        return ShopServer.ok("success", data);
    }

    private JsonObject goodsCoupons(Map<String, String> params) {
        JsonObject goods = server.find("goods", "goods_id", params.get("goods_id"));
        if (goods == null) {
            return ShopServer.fail("商品不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonElement row : server.state.getAsJsonArray("coupons")) {
            JsonObject coupon = row.getAsJsonObject();
            if (!expired(coupon) && appliesTo(coupon, goods.get("goods_id"))) {
                list.add(coupon);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ShopServer.ok("success", data);
    }

    private JsonObject receiveCoupon(Map<String, String> params) {
        JsonObject user = users.user(params);
        if (user == null) {
            return ShopServer.fail("请先登录");
        }
        JsonObject coupon = server.find("coupons", "coupon_id", params.get("coupon_id"));
        if (coupon == null) {
            return ShopServer.fail("优惠券不存在");
        }
        for (JsonElement row : server.state.getAsJsonArray("user_coupons")) {
            JsonObject held = row.getAsJsonObject();
            if (held.get("user_id").equals(user.get("user_id")) && held.get("coupon_id").equals(coupon.get("coupon_id"))) {
                return ShopServer.fail("已领取过该优惠券");
            }
        }
        if (expired(coupon)) {
            return ShopServer.fail("优惠券已过期");
        }
        if (coupon.get("receive_num").getAsInt() >= coupon.get("total_num").getAsInt()) {
            return ShopServer.fail("优惠券已领完");
        }
        JsonObject received = new JsonObject();
        received.addProperty("user_coupon_id", server.nextId("user_coupons", "user_coupon_id"));
        received.add("coupon_id", coupon.get("coupon_id"));
        received.add("user_id", user.get("user_id"));
        for (String key : new String[] {"name", "reduce_price", "min_price"}) {
            received.add(key, coupon.get(key));
        }
        received.addProperty("is_use", 0);
        received.add("start_time", coupon.get("start_time").deepCopy());
        received.add("end_time", coupon.get("end_time").deepCopy());
        server.state.getAsJsonArray("user_coupons").add(received);
        coupon.addProperty("receive_num", coupon.get("receive_num").getAsInt() + 1);
        return ShopServer.ok("领取成功", null);
    }

    /** the user's coupons of one tab: not_use (unused, not expired), is_use (used), is_expire (unused, expired) */
    private JsonObject userCoupons(Map<String, String> params) {
        JsonObject user = users.user(params);
        if (user == null) {
            return ShopServer.fail("请先登录");
        }
        String tab = String.valueOf(params.get("data_type"));
        if (!List.of("not_use", "is_use", "is_expire").contains(tab)) {
            return ShopServer.fail("请选择优惠券类型");
        }
        JsonArray list = new JsonArray();
        for (JsonElement row : server.state.getAsJsonArray("user_coupons")) {
            JsonObject held = row.getAsJsonObject();
            boolean used = held.get("is_use").getAsInt() == 1;
            String heldTab = used ? "is_use" : expired(held) ? "is_expire" : "not_use";
            if (held.get("user_id").equals(user.get("user_id")) && heldTab.equals(tab)) {
                JsonObject coupon = held.deepCopy();
                coupon.addProperty("is_expire", expired(held) ? 1 : 0);
                list.add(coupon);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ShopServer.ok("success", data);
    }

    private JsonObject addToCart(Map<String, String> params) {
        JsonObject user = users.user(params);
        if (user == null) {
            return ShopServer.fail("请先登录");
        }
        JsonObject goods = server.find("goods", "goods_id", params.get("goods_id"));
        if (goods == null) {
            return ShopServer.fail("商品不存在");
        }
        JsonObject sku = sku(goods, String.valueOf(params.get("goods_sku_id")));
        if (sku == null) {
            return ShopServer.fail("商品规格不存在");
        }
        int num = count(params.get("goods_num"));
        if (num < 1) {
            return ShopServer.fail("商品数量不正确");
        }
        String cartId = goods.get("goods_id").getAsString() + "_" + sku.get("spec_sku_id").getAsString();
        JsonObject line = null;
        for (JsonElement row : server.state.getAsJsonArray("carts")) {
            JsonObject cart = row.getAsJsonObject();
            if (cart.get("user_id").equals(user.get("user_id")) && cart.get("cart_id").getAsString().equals(cartId)) {
                line = cart;
            }
        }
        int already = line == null ? 0 : line.get("goods_num").getAsInt();
        if (already + num > sku.get("stock_num").getAsInt()) {
            return ShopServer.fail("库存不足");
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("cart_id", cartId);
            line.add("user_id", user.get("user_id"));
            line.add("goods_id", goods.get("goods_id"));
            line.add("goods_sku_id", sku.get("spec_sku_id"));
            server.state.getAsJsonArray("carts").add(line);
        }
        line.addProperty("goods_num", already + num);
        JsonObject data = new JsonObject();
        data.addProperty("cart_total_num", cartTotal(user.get("user_id").getAsString()));
        return ShopServer.ok("加入购物车成功", data);
    }
}

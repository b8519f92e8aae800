/* Part of the shop server stand-in (see ShopServer): the user's orders: list by status tab, detail, cancel, confirm receipt, logistics. */
package com.cynerix.shop.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.cynerix.shop.server.OrderRoutes.Refused;
import static com.cynerix.shop.server.OrderRoutes.refusable;
import static com.cynerix.shop.server.OrderRoutes.refusableText;
import static com.cynerix.shop.server.OrderRoutes.status;

class UserOrderRoutes {
    private final ShopServer server;
    private final UserRoutes users;

    UserOrderRoutes(ShopServer server) {
        this.server = server;
        this.users = new UserRoutes(server);
    }

    void register(Map<String, ShopServer.Route> routes) {
        routes.put("user.order/lists", refusable(this::list));
        routes.put("user.order/detail", refusable(this::detail));
        routes.put("user.order/cancel", refusableText(this::cancel));
        routes.put("user.order/receipt", refusable(this::receipt));
        routes.put("user.order/express", refusable(this::express));
    }

    /** the value of one of an order's status fields (pay_status, delivery_status, receipt_status, order_status) */
    static int value(JsonObject order, String status) {
        return order.getAsJsonObject(status).get("value").getAsInt();
    }

    /** the user's order of the given order_id; refused when there is none */
    JsonObject ownOrder(JsonObject user, String orderId) {
        JsonObject order = server.find("orders", "order_id", orderId);
        if (order == null || !order.get("user_id").equals(user.get("user_id"))) {
            throw new Refused("订单不存在");
        }
        return order;
    }

    /** whether an order is on the list tab dataType: all 全部, payment 待付款, delivery 待发货, received 待收货, comment 已完成 */
    private static boolean onTab(JsonObject order, String dataType) {
        boolean open = value(order, "order_status") == 10;
        switch (dataType) {
            case "payment":
                return open && value(order, "pay_status") == 10;
            case "delivery":
                return open && value(order, "pay_status") == 20 && value(order, "delivery_status") == 10;
            case "received":
                return open && value(order, "delivery_status") == 20 && value(order, "receipt_status") == 10;
            case "comment":
                return value(order, "order_status") == 30;
            default:
                return true;
        }
    }

    /** the user's orders on a tab, newest first, a page at a time */
    private JsonObject list(Map<String, String> params) {
        JsonObject user = users.loggedIn(params);
        String dataType = String.valueOf(params.get("dataType"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement row : server.state.getAsJsonArray("orders")) {
            JsonObject order = row.getAsJsonObject();
            if (order.get("user_id").equals(user.get("user_id")) && onTab(order, dataType)) {
                found.add(order);
            }
        }
        found.sort(Comparator.comparingInt((JsonObject order) -> order.get("order_id").getAsInt()).reversed());
        JsonObject data = new JsonObject();
        data.add("list", ShopRoutes.page(found, params.get("page")));
        return ShopServer.ok("success", data);
    }

    private JsonObject detail(Map<String, String> params) {
        JsonObject data = new JsonObject();
        data.add("order", ownOrder(users.loggedIn(params), params.get("order_id")));
        return ShopServer.ok("success", data);
    }

    /** cancel an unpaid order; its coupon and stock are given back */
    private JsonObject cancel(Map<String, String> params) {
        JsonObject order = ownOrder(users.loggedIn(params), params.get("order_id"));
        if (value(order, "pay_status") != 10 || value(order, "order_status") != 10) {
            throw new Refused("该订单不可取消");
        }
        order.add("order_status", status("已取消", 20));
        order.addProperty("state_text", "已取消");
        JsonObject coupon = server.find("user_coupons", "user_coupon_id", order.get("coupon_id").getAsString());
        if (coupon != null) {
            coupon.addProperty("is_use", 0);
        }
        for (JsonElement row : order.getAsJsonArray("goods")) {
            JsonObject line = row.getAsJsonObject();
            JsonObject goods = server.find("goods", "goods_id", line.get("goods_id").getAsString());
            JsonObject sku = ShopRoutes.sku(goods, line.get("spec_sku_id").getAsString());
            sku.addProperty("stock_num", sku.get("stock_num").getAsInt() + line.get("total_num").getAsInt());
        }
        return ShopServer.ok("取消成功", new JsonPrimitive("取消成功"));
    }

    /** confirm receipt of a shipped order, which completes it */
    private JsonObject receipt(Map<String, String> params) {
        JsonObject order = ownOrder(users.loggedIn(params), params.get("order_id"));
        if (value(order, "order_status") != 10 || value(order, "delivery_status") != 20 || value(order, "receipt_status") != 10) {
            throw new Refused("该订单不能确认收货");
        }
        order.add("receipt_status", status("已收货", 20));
        order.add("order_status", status("已完成", 30));
        order.addProperty("state_text", "已完成");
        return ShopServer.ok("确认收货成功", null);
    }

    /** the logistics of a shipped order (the app needs msg "success"), its steps newest first */
    private JsonObject express(Map<String, String> params) {
        JsonObject order = ownOrder(users.loggedIn(params), params.get("order_id"));
        if (value(order, "delivery_status") != 20 || !order.has("express")) {
            throw new Refused("暂无物流信息");
        }
        JsonObject data = new JsonObject();
        data.add("express", order.get("express"));
        return ShopServer.ok("success", data);
    }
}

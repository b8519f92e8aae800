/* Part of the shop server stand-in (see ShopServer): work orders (gongdan): lists by status, applying for one on an order, detail, the workers, assigning a worker, a work order's review. */
package com.cynerix.shop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import static com.cynerix.shop.server.OrderRoutes.Refused;
import static com.cynerix.shop.server.OrderRoutes.refusable;
import static com.cynerix.shop.server.OrderRoutes.refusableText;

class WorkOrderRoutes {
    private final ShopServer server;
    private final UserRoutes users;
    private final UserOrderRoutes orders;
    private final AfterSaleRoutes afterSale;

    WorkOrderRoutes(ShopServer server) {
        this.server = server;
        this.users = new UserRoutes(server);
        this.orders = new UserOrderRoutes(server);
        this.afterSale = new AfterSaleRoutes(server);
    }

    void register(Map<String, ShopServer.Route> routes) {
        routes.put("gongdan/lists", refusable(this::list));
        routes.put("gongdan/apply", refusableText(this::apply));
        routes.put("gongdan/detail", refusable(this::detail));
        routes.put("gongdan/workers", refusable(this::workers));
        routes.put("gongdan/assign", refusableText(this::assign));
        routes.put("gongdan/comment", refusable(this::comment));
    }

    /** a user's role: "staff" (customer service), "worker", or none (a customer) */
    private static boolean hasRole(JsonObject user, String role) {
        return user.has("role") && user.get("role").getAsString().equals(role);
    }

    /** the work order of the given id, which must be the user's (staff may see every one) */
    private JsonObject workOrder(JsonObject user, String id) {
        JsonObject workOrder = server.find("work_orders", "id", id);
        if (workOrder == null || !(hasRole(user, "staff") || workOrder.get("user_id").equals(user.get("user_id")))) {
            throw new Refused("工单不存在");
        }
        return workOrder;
    }

    /** a worker as the app shows one */
    private static JsonObject workerCard(JsonObject user) {
        JsonObject worker = new JsonObject();
        for (String key : new String[] {"user_id", "nickName", "avatarUrl"}) {
            worker.add(key, user.get(key));
        }
        return worker;
    }

    /** the worker of a work order, or JSON null before one is assigned */
    private JsonElement worker(JsonObject workOrder) {
        JsonObject user = server.find("users", "user_id", workOrder.get("worker_id").getAsString());
        return user == null ? JsonNull.INSTANCE : workerCard(user);
    }

    /** a work order as the screens read it: plus orderinfo {order_id, order_no, create_time, goods} and worker */
    private JsonObject view(JsonObject workOrder) {
        JsonObject order = server.find("orders", "order_id", workOrder.get("order_id").getAsString());
        JsonObject info = new JsonObject();
        for (String key : new String[] {"order_id", "order_no", "create_time", "goods"}) {
            info.add(key, order.get(key));
        }
        JsonObject view = workOrder.deepCopy();
        view.add("orderinfo", info);
        view.add("worker", worker(workOrder));
        return view;
    }

    /** the work orders of a status (0 待处理, 1 处理中, 2 已完成, 3 已评价), newest first: the user's own, or everyone's for staff */
    private JsonObject list(Map<String, String> params) {
        JsonObject user = users.loggedIn(params);
        String status = ShopRoutes.given(params.get("status"));
        JsonArray found = new JsonArray();
        JsonArray rows = server.state.getAsJsonArray("work_orders");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject workOrder = rows.get(i).getAsJsonObject();
            if ((hasRole(user, "staff") || workOrder.get("user_id").equals(user.get("user_id")))
                    && (status == null || workOrder.get("status").getAsString().equals(status))) {
                found.add(view(workOrder));
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", ShopRoutes.paged(found.size(), found));
        return ShopServer.ok("success", data);
    }

    /** apply for a work order on a paid order of the user (one per order); the order then points to it */
    private JsonObject apply(Map<String, String> params) {
        JsonObject user = users.loggedIn(params);
        JsonObject order = orders.ownOrder(user, params.get("order_id"));
        if (UserOrderRoutes.value(order, "pay_status") != 20 || UserOrderRoutes.value(order, "order_status") == 20) {
            throw new Refused("该订单不能申请工单");
        }
        if (order.get("order_remark_status").getAsInt() == 20) {
            throw new Refused("该订单已申请过工单");
        }
        String result = ShopRoutes.given(params.get("result"));
        if (result == null) {
            throw new Refused("请选择问题类型");
        }
        JsonArray images = new JsonArray();
        for (JsonObject file : afterSale.uploads(user, params.get("image_ids"))) {
            images.add(file.get("file_path"));
        }
        int id = server.nextId("work_orders", "id");
        JsonObject workOrder = new JsonObject();
        workOrder.addProperty("id", id);
        workOrder.add("user_id", user.get("user_id"));
        workOrder.add("order_id", order.get("order_id"));
        workOrder.addProperty("result", result);
        workOrder.addProperty("content", params.get("content") == null ? "" : params.get("content").trim());
        workOrder.add("images", images);
        workOrder.addProperty("status", 0);
        workOrder.addProperty("worker_id", 0);
        workOrder.addProperty("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        workOrder.add("review", JsonNull.INSTANCE);
        server.state.getAsJsonArray("work_orders").add(workOrder);
        order.addProperty("order_remark_status", 20);
        order.addProperty("order_remark_id", id);
        return ShopServer.ok("提交成功", new JsonPrimitive("提交成功"));
    }

    /** a work order with its order (as "order") */
    private JsonObject detail(Map<String, String> params) {
        JsonObject view = view(workOrder(users.loggedIn(params), params.get("id")));
        view.add("order", view.get("orderinfo"));
        JsonObject data = new JsonObject();
        data.add("detail", view);
        return ShopServer.ok("success", data);
    }

    /** the workers a work order can be assigned to */
    private JsonObject workers(Map<String, String> params) {
        JsonArray list = new JsonArray();
        for (JsonElement row : server.state.getAsJsonArray("users")) {
            JsonObject user = row.getAsJsonObject();
            if (hasRole(user, "worker")) {
                list.add(workerCard(user));
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ShopServer.ok("success", data);
    }

    /** assign a worker to a pending work order (status 0 → 1); the app sends the work order's customer as user_id */
    private JsonObject assign(Map<String, String> params) {
        JsonObject workOrder = workOrder(users.loggedIn(params), params.get("id"));
        if (workOrder.get("status").getAsInt() != 0) {
            throw new Refused("该工单已分配");
        }
        JsonObject worker = server.find("users", "user_id", params.get("worker_id"));
        if (worker == null || !hasRole(worker, "worker")) {
            throw new Refused("请选择师傅");
        }
        workOrder.addProperty("status", 1);
        workOrder.add("worker_id", worker.get("user_id"));
        return ShopServer.ok("分配成功", new JsonPrimitive("分配成功"));
    }

    /** the review of a work order (remark_id = the work order's id) with its worker */
    private JsonObject comment(Map<String, String> params) {
        JsonObject workOrder = workOrder(users.loggedIn(params), params.get("remark_id"));
        if (workOrder.get("review").isJsonNull()) {
            throw new Refused("该工单暂无评价");
        }
        JsonObject info = workOrder.getAsJsonObject("review").deepCopy();
        info.add("worker", worker(workOrder));
        JsonObject data = new JsonObject();
        data.add("info", info);
        return ShopServer.ok("success", data);
    }
}

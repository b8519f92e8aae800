/* Part of the shop server stand-in (see ShopServer): after-sale: the user's refunds, the order line to refund, applying for a refund, refund detail; image upload. */
package com.cynerix.shop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.cynerix.shop.server.OrderRoutes.Refused;
import static com.cynerix.shop.server.OrderRoutes.refusable;

class AfterSaleRoutes {
    private final ShopServer server;
    private final UserRoutes users;

    AfterSaleRoutes(ShopServer server) {
        this.server = server;
        this.users = new UserRoutes(server);
    }

    void register(Map<String, ShopServer.Route> routes) {
        routes.put("user.refund/lists", refusable(this::list));
        routes.put("user.refund/goods", refusable(this::goods));
        routes.put("user.refund/apply", refusable(this::apply));
        routes.put("user.refund/detail", refusable(this::detail));
        routes.put("upload/image", refusable(this::upload));
    }

    /** the user's uploaded files of a comma-separated list of file_ids (none for ""); refused for a file that is not his */
    List<JsonObject> uploads(JsonObject user, String fileIds) {
        List<JsonObject> files = new ArrayList<>();
        String ids = ShopRoutes.given(fileIds);
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            JsonObject file = server.find("uploads", "file_id", id.trim());
            if (file == null || !file.get("user_id").equals(user.get("user_id"))) {
                throw new Refused("图片不存在");
            }
            files.add(file);
        }
        return files;
    }

    /** {order, line} of the user's order line order_goods_id; refused unless the order is paid, not cancelled, and the line has no refund */
    private JsonObject[] refundable(JsonObject user, String orderGoodsId) {
        for (JsonElement row : server.state.getAsJsonArray("orders")) {
            JsonObject order = row.getAsJsonObject();
            for (JsonElement item : order.getAsJsonArray("goods")) {
                JsonObject line = item.getAsJsonObject();
                if (order.get("user_id").equals(user.get("user_id")) && line.get("order_goods_id").getAsString().equals(orderGoodsId)) {
                    if (UserOrderRoutes.value(order, "pay_status") != 20 || UserOrderRoutes.value(order, "order_status") == 20) {
                        throw new Refused("该商品不可申请售后");
                    }
                    if (!line.get("refund").isJsonNull()) {
                        throw new Refused("该商品已申请售后");
                    }
                    return new JsonObject[] {order, line};
                }
            }
        }
        throw new Refused("订单商品不存在");
    }

    /** a refund as the after-sale screens read it: plus order_master {order_no} and order_goods (the order line) */
    private JsonObject view(JsonObject refund) {
        JsonObject order = server.find("orders", "order_id", refund.get("order_id").getAsString());
        JsonObject view = refund.deepCopy();
        JsonObject master = new JsonObject();
        master.add("order_no", order.get("order_no"));
        view.add("order_master", master);
        for (JsonElement line : order.getAsJsonArray("goods")) {
            if (line.getAsJsonObject().get("order_goods_id").equals(refund.get("order_goods_id"))) {
                view.add("order_goods", line);
            }
        }
        return view;
    }

    /** the user's refunds, newest first, a page at a time */
    private JsonObject list(Map<String, String> params) {
        JsonObject user = users.loggedIn(params);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement row : server.state.getAsJsonArray("refunds")) {
            if (row.getAsJsonObject().get("user_id").equals(user.get("user_id"))) {
                found.add(view(row.getAsJsonObject()));
            }
        }
        found.sort(Comparator.comparingInt((JsonObject refund) -> refund.get("order_refund_id").getAsInt()).reversed());
        JsonObject data = new JsonObject();
        data.add("list", ShopRoutes.page(found, params.get("page")));
        return ShopServer.ok("success", data);
    }

    /** the order line the user is about to apply a refund for */
    private JsonObject goods(Map<String, String> params) {
        JsonObject data = new JsonObject();
        data.add("detail", refundable(users.loggedIn(params), params.get("order_goods_id"))[1]);
        return ShopServer.ok("success", data);
    }

    /** apply for a refund (type 20) or a return (type 10) of an order line; it is linked to the line as its refund */
    private JsonObject apply(Map<String, String> params) {
        JsonObject user = users.loggedIn(params);
        JsonObject[] orderLine = refundable(user, params.get("order_goods_id"));
        String type = String.valueOf(params.get("type"));
        if (!type.equals("10") && !type.equals("20")) {
            throw new Refused("请选择售后类型");
        }
        String reason = ShopRoutes.given(params.get("result"));
        if (reason == null) {
            throw new Refused("请选择退款原因");
        }
        JsonArray images = new JsonArray();
        for (JsonObject file : uploads(user, params.get("images"))) {
            JsonObject image = new JsonObject();
            image.add("file_id", file.get("file_id"));
            image.add("file_path", file.get("file_path"));
            images.add(image);
        }
        String content = params.get("content") == null ? "" : params.get("content").trim();
        int refundId = server.nextId("refunds", "order_refund_id");
        JsonObject refund = new JsonObject();
        refund.addProperty("order_refund_id", refundId);
        refund.add("user_id", user.get("user_id"));
        refund.add("order_id", orderLine[0].get("order_id"));
        refund.add("order_goods_id", orderLine[1].get("order_goods_id"));
        refund.addProperty("type", Integer.parseInt(type));
        refund.addProperty("result", reason);
        refund.addProperty("content", content);
        refund.addProperty("apply_desc", content.isEmpty() ? reason : reason + "：" + content);
        refund.addProperty("state_text", "审核中");
        refund.addProperty("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        refund.add("image", images);
        server.state.getAsJsonArray("refunds").add(refund);
        JsonObject link = new JsonObject();
        link.addProperty("order_refund_id", refundId);
        link.addProperty("state_text", "审核中");
        orderLine[1].add("refund", link);
        JsonObject data = new JsonObject();
        data.addProperty("order_refund_id", refundId);
        return ShopServer.ok("提交成功", data);
    }

    private JsonObject detail(Map<String, String> params) {
        JsonObject user = users.loggedIn(params);
        JsonObject refund = server.find("refunds", "order_refund_id", params.get("order_refund_id"));
        if (refund == null || !refund.get("user_id").equals(user.get("user_id"))) {
            throw new Refused("售后单不存在");
        }
        JsonObject data = new JsonObject();
        data.add("detail", view(refund));
        return ShopServer.ok("success", data);
    }

    /** keep the file of the multipart part iFile (saved by ShopServer) as an upload of the user, served at its file_path */
    private JsonObject upload(Map<String, String> params) {
        JsonObject user = users.loggedIn(params);
        String fileName = params.get("iFile.filename");
        Path part = fileName == null ? null : Path.of(params.get("iFile"));
        if (part == null || !server.uploadDir.equals(part.getParent()) || !Files.isRegularFile(part)) {
            throw new Refused("请选择图片");
        }
        int fileId = server.nextId("uploads", "file_id");
        String extension = fileName.matches(".*\\.[A-Za-z0-9]{1,5}") ? fileName.substring(fileName.lastIndexOf('.')) : ".png";
        try {
            Files.move(part, server.uploadDir.resolve(fileId + extension));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JsonObject file = new JsonObject();
        file.addProperty("file_id", fileId);
        file.addProperty("file_path", server.uploadUrl(fileId + extension));
        file.addProperty("file_name", fileName);
        file.add("user_id", user.get("user_id"));
        server.state.getAsJsonArray("uploads").add(file);
        JsonObject data = file.deepCopy();
        data.remove("user_id");
        return ShopServer.ok("success", data);
    }
}

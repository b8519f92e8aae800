/* Part of the shop server stand-in (see ShopServer): buy-now checkout preview, submitting buy-now and cart orders, paying an unpaid order. */
package com.cynerix.shop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

class OrderRoutes {
    private static final String STOCK_SHORT = "库存不足";

    private final ShopServer server;
    private final UserRoutes users;

    OrderRoutes(ShopServer server) {
        this.server = server;
        this.users = new UserRoutes(server);
    }

    void register(Map<String, ShopServer.Route> routes) {
        routes.put("order/checkout", refusable(this::checkout));
        routes.put("order/buyNow", refusable(this::buyNow));
        routes.put("order/cart", refusable(this::cartOrder));
        routes.put("user.order/pay", refusable(this::pay));
    }

    /** a refusal thrown anywhere in a route: answered as fail(msg) (also used by the other route classes) */
    static class Refused extends RuntimeException {
        Refused(String msg) {
            super(msg);
        }
    }

    static ShopServer.Route refusable(ShopServer.Route route) {
        return params -> {
            try {
                return route.answer(params);
            } catch (Refused refused) {
                return ShopServer.fail(refused.getMessage());
            }
        };
    }

    /** the same for the calls the app reads as BaseBean: the refusal's msg is its data too */
    static ShopServer.Route refusableText(ShopServer.Route route) {
        return params -> {
            try {
                return route.answer(params);
            } catch (Refused refused) {
                return ShopServer.failText(refused.getMessage());
            }
        };
    }

    private static BigDecimal price(JsonElement value) {
        return new BigDecimal(value.getAsString());
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static JsonObject status(String text, int value) {
        JsonObject status = new JsonObject();
        status.addProperty("text", text);
        status.addProperty("value", value);
        return status;
    }

    private JsonObject user(Map<String, String> params) {
        JsonObject user = users.user(params);
        if (user == null) {
            throw new Refused("请先登录");
        }
        return user;
    }

    /** one goods line of an order to be */
    private static class Line {
        final JsonObject goods;
        final JsonObject sku;
        final int num;

        Line(JsonObject goods, JsonObject sku, int num) {
            this.goods = goods;
            this.sku = sku;
            this.num = num;
        }

        BigDecimal amount() {
            return price(sku.get("goods_price")).multiply(BigDecimal.valueOf(num));
        }
    }

    /** an order to be, priced from the state: what the preview shows and the submit stores */
    private class Draft {
        final JsonObject user;
        final List<Line> lines;
        BigDecimal goodsAmount = BigDecimal.ZERO;
        BigDecimal express = BigDecimal.ZERO;
        int totalNum;
        boolean shortOfStock;
        /** the user's coupons usable on these lines: unused, unexpired, minimum price reached, applicable */
        final List<JsonObject> coupons = new ArrayList<>();
        /** the user's default address, or null */
        JsonObject address;

        Draft(JsonObject user, List<Line> lines) {
            this.user = user;
            this.lines = lines;
            for (Line line : lines) {
                goodsAmount = goodsAmount.add(line.amount());
                express = express.max(price(line.goods.get("express_price")));
                totalNum += line.num;
                shortOfStock |= line.num > line.sku.get("stock_num").getAsInt();
            }
            for (JsonElement row : server.state.getAsJsonArray("user_coupons")) {
                JsonObject held = row.getAsJsonObject();
                if (held.get("user_id").equals(user.get("user_id")) && held.get("is_use").getAsInt() == 0
                        && !ShopRoutes.expired(held) && goodsAmount.compareTo(price(held.get("min_price"))) >= 0
                        && applies(held)) {
                    coupons.add(held);
                }
            }
            for (JsonElement row : server.state.getAsJsonArray("addresses")) {
                JsonObject address = row.getAsJsonObject();
                if (address.get("user_id").equals(user.get("user_id")) && address.get("is_default").getAsInt() == 1) {
                    this.address = address;
                }
            }
        }

        private boolean applies(JsonObject held) {
            JsonObject coupon = server.find("coupons", "coupon_id", held.get("coupon_id").getAsString());
            for (Line line : lines) {
                if (coupon == null || ShopRoutes.appliesTo(coupon, line.goods.get("goods_id"))) {
                    return true;
                }
            }
            return false;
        }

        JsonObject addressSnapshot() {
            if (address == null) {
                return null;
            }
            JsonObject snapshot = new JsonObject();
            for (String key : new String[] {"name", "phone", "region", "detail"}) {
                snapshot.add(key, address.get(key).deepCopy());
            }
            return snapshot;
        }
    }

    private Line buyNowLine(Map<String, String> params) {
        JsonObject goods = server.find("goods", "goods_id", params.get("goods_id"));
        if (goods == null) {
            throw new Refused("商品不存在");
        }
        JsonObject sku = ShopRoutes.sku(goods, String.valueOf(params.get("goods_sku_id")));
        if (sku == null) {
            throw new Refused("商品规格不存在");
        }
        int num = ShopRoutes.count(params.get("goods_num"));
        if (num < 1) {
            throw new Refused("商品数量不正确");
        }
        return new Line(goods, sku, num);
    }

    /** the settlement preview of buying one goods now */
    private JsonObject checkout(Map<String, String> params) {
        JsonObject user = user(params);
        List<Line> lines = new ArrayList<>();
        lines.add(buyNowLine(params));
        Draft draft = new Draft(user, lines);
        JsonArray goodsList = new JsonArray();
        for (Line line : lines) {
            JsonObject item = new JsonObject();
            item.add("goods_id", line.goods.get("goods_id"));
            item.add("goods_name", line.goods.get("goods_name"));
            item.addProperty("goods_image", ShopRoutes.goodsImage(line.goods));
            item.addProperty("total_num", line.num);
            item.addProperty("total_price", money(line.amount()));
            item.add("goods_sku", ShopRoutes.skuView(line.goods, line.sku));
            goodsList.add(item);
        }
        JsonArray couponList = new JsonArray();
        for (JsonObject coupon : draft.coupons) {
            couponList.add(coupon);
        }
        String payable = money(draft.goodsAmount.add(draft.express));
        JsonObject data = new JsonObject();
        data.add("goods_list", goodsList);
        data.addProperty("order_total_num", draft.totalNum);
        // as the confirm page shows them: 商品金额 order_price, 运费 express_price, 合计 order_total_price (before a coupon)
        data.addProperty("order_price", money(draft.goodsAmount));
        data.addProperty("express_price", money(draft.express));
        data.addProperty("order_total_price", payable);
        data.addProperty("coupon_money", "0.00");
        data.addProperty("order_pay_price", payable);
        data.addProperty("pay_type", 20);
        data.add("address", draft.addressSnapshot());
        data.add("coupon_list", couponList);
        data.addProperty("has_error", draft.shortOfStock);
        data.addProperty("error_msg", draft.shortOfStock ? "很抱歉，商品库存不足" : "");
        return ShopServer.ok("success", data);
    }

    /** submit a buy-now order */
    private JsonObject buyNow(Map<String, String> params) {
        JsonObject user = user(params);
        List<Line> lines = new ArrayList<>();
        lines.add(buyNowLine(params));
        JsonObject order = createOrder(new Draft(user, lines), params);
        return ShopServer.ok("success", payData(order));
    }

    /** submit an order of cart lines (cart_ids "goodsId_specSkuId,..."), removing those lines from the cart */
    private JsonObject cartOrder(Map<String, String> params) {
        JsonObject user = user(params);
        String cartIds = ShopRoutes.given(params.get("cart_ids"));
        if (cartIds == null) {
            throw new Refused("请选择要结算的商品");
        }
        JsonArray carts = server.state.getAsJsonArray("carts");
        List<JsonObject> cartLines = new ArrayList<>();
        List<Line> lines = new ArrayList<>();
        for (String cartId : new LinkedHashSet<>(List.of(cartIds.split(",")))) {
            JsonObject cartLine = null;
            for (JsonElement row : carts) {
                JsonObject cart = row.getAsJsonObject();
                if (cart.get("user_id").equals(user.get("user_id")) && cart.get("cart_id").getAsString().equals(cartId.trim())) {
                    cartLine = cart;
                }
            }
            if (cartLine == null) {
                throw new Refused("购物车商品不存在");
            }
            JsonObject goods = server.find("goods", "goods_id", cartLine.get("goods_id").getAsString());
            lines.add(new Line(goods, ShopRoutes.sku(goods, cartLine.get("goods_sku_id").getAsString()), cartLine.get("goods_num").getAsInt()));
            cartLines.add(cartLine);
        }
        Map<String, String> submit = new HashMap<>(params);
        submit.putIfAbsent("pay_type", params.get("payType"));
        JsonObject order = createOrder(new Draft(user, lines), submit);
        for (JsonObject cartLine : cartLines) {
            carts.remove(cartLine);
        }
        return ShopServer.ok("success", payData(order));
    }

    /**
     * Checks the submit (pay type, address, stock, coupon), stores the order in "orders" in the shape the order screens read,
     * marks the coupon used and takes the stock.
     */
    private JsonObject createOrder(Draft draft, Map<String, String> params) {
        String payType = String.valueOf(params.get("pay_type"));
        if (!payType.equals("20") && !payType.equals("30")) {
            throw new Refused("请选择支付方式");
        }
        if (draft.address == null) {
            throw new Refused("请先选择收货地址");
        }
        if (draft.shortOfStock) {
            throw new Refused(STOCK_SHORT);
        }
        JsonObject coupon = null;
        String couponId = ShopRoutes.given(params.get("coupon_id"));
        if (couponId != null && !couponId.equals("0")) {
            for (JsonObject usable : draft.coupons) {
                if (usable.get("user_coupon_id").getAsString().equals(couponId)) {
                    coupon = usable;
                }
            }
            if (coupon == null) {
                throw new Refused("优惠券不可用");
            }
        }
        BigDecimal couponMoney = coupon == null ? BigDecimal.ZERO : price(coupon.get("reduce_price")).min(draft.goodsAmount);
        BigDecimal payPrice = draft.goodsAmount.subtract(couponMoney).add(draft.express);

        int orderId = server.nextId("orders", "order_id");
        int orderGoodsId = 1;
        for (JsonElement row : server.state.getAsJsonArray("orders")) {
            for (JsonElement line : row.getAsJsonObject().getAsJsonArray("goods")) {
                orderGoodsId = Math.max(orderGoodsId, line.getAsJsonObject().get("order_goods_id").getAsInt() + 1);
            }
        }
        LocalDateTime now = LocalDateTime.now();
        JsonArray goods = new JsonArray();
        BigDecimal couponLeft = couponMoney;
        for (int i = 0; i < draft.lines.size(); i++) {
            Line line = draft.lines.get(i);
            // the coupon is shared over the lines by their amounts; the last line takes what is left
            BigDecimal share = i == draft.lines.size() - 1 ? couponLeft
                    : couponMoney.multiply(line.amount()).divide(draft.goodsAmount, 2, RoundingMode.DOWN);
            couponLeft = couponLeft.subtract(share);
            JsonObject item = new JsonObject();
            item.addProperty("order_goods_id", orderGoodsId++);
            item.add("goods_id", line.goods.get("goods_id"));
            item.add("goods_sku_id", line.sku.get("goods_sku_id"));
            item.add("spec_sku_id", line.sku.get("spec_sku_id"));
            item.add("goods_name", line.goods.get("goods_name"));
            item.add("goods_attr", line.sku.get("goods_attr"));
            item.add("goods_price", line.sku.get("goods_price"));
            item.add("line_price", line.sku.get("line_price"));
            item.addProperty("total_num", line.num);
            item.addProperty("total_price", money(line.amount()));
            item.addProperty("total_pay_price", money(line.amount().subtract(share)));
            item.add("image", ShopRoutes.firstImage(line.goods).deepCopy());
            item.add("refund", JsonNull.INSTANCE);
            goods.add(item);
        }
        JsonObject order = new JsonObject();
        order.addProperty("order_id", orderId);
        order.addProperty("order_no", now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", orderId));
        order.add("user_id", draft.user.get("user_id"));
        order.addProperty("create_time", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        // 商品金额 total_price, 优惠 coupon_money, 运费 express_price, 合计 order_price = pay_price
        order.addProperty("total_price", money(draft.goodsAmount));
        order.addProperty("coupon_id", coupon == null ? 0 : coupon.get("user_coupon_id").getAsInt());
        order.addProperty("coupon_money", money(couponMoney));
        order.addProperty("express_price", money(draft.express));
        order.addProperty("order_price", money(payPrice));
        order.addProperty("pay_price", money(payPrice));
        order.add("pay_type", status(payType.equals("20") ? "微信支付" : "支付宝支付", Integer.parseInt(payType)));
        order.add("pay_status", status("待付款", 10));
        order.add("delivery_status", status("待发货", 10));
        order.add("receipt_status", status("待收货", 10));
        order.add("order_status", status("进行中", 10));
        order.addProperty("state_text", "待付款");
        order.addProperty("order_remark_status", 10);
        order.addProperty("order_remark_id", 0);
        order.addProperty("buyer_remark", params.get("remark") == null ? "" : params.get("remark"));
        order.add("address", draft.addressSnapshot());
        order.add("goods", goods);
        server.state.getAsJsonArray("orders").add(order);

        if (coupon != null) {
            coupon.addProperty("is_use", 1);
        }
        for (Line line : draft.lines) {
            line.sku.addProperty("stock_num", line.sku.get("stock_num").getAsInt() - line.num);
        }
        return order;
    }

    /** what the app hands to the pay SDK: an Alipay order string (30) or WeChat pay request fields (20) */
    private static JsonObject payData(JsonObject order) {
        String payType = order.getAsJsonObject("pay_type").get("value").getAsString();
        String orderNo = order.get("order_no").getAsString();
        JsonObject data = new JsonObject();
        data.add("order_id", order.get("order_id"));
        data.add("order_no", order.get("order_no"));
        data.addProperty("pay_type", payType);
        if (payType.equals("30")) {
            // The sign field is fixed text, not an RSA2 signature over the other fields made with
            // the merchant's key, which Alipay requires, so a real Alipay SDK cannot complete a
            // payment from this order string.
            data.addProperty("payment", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8"
                    + "&biz_content={\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\"" + order.get("pay_price").getAsString()
                    + "\",\"subject\":\"订单" + orderNo + "\"}&sign_type=RSA2&sign=stand-in");
        } else {
            // WeChat Pay expects prepayid to come from its own order-creation call and sign to be
            // computed over these fields with the merchant's key. Here prepayid is built from the
            // order number and sign is fixed text, so a real WeChat SDK cannot complete a payment
            // from these fields.
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "wx0000000000000000");
            wx.addProperty("partnerid", "1900000000");
            wx.addProperty("prepayid", "wx" + orderNo);
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("noncestr", "nonce" + orderNo);
            wx.addProperty("timestamp", String.valueOf(LocalDateTime.now().atZone(ZoneId.systemDefault()).toEpochSecond()));
            wx.addProperty("sign", "stand-in");
            data.add("wx_payment", wx);
        }
        return data;
    }

    /** the pay data of an unpaid order of the user, by payType (the order's own pay type when none is given) */
    private JsonObject pay(Map<String, String> params) {
        JsonObject user = user(params);
        JsonObject order = server.find("orders", "order_id", params.get("order_id"));
        if (order == null || !order.get("user_id").equals(user.get("user_id"))) {
            throw new Refused("订单不存在");
        }
        if (order.getAsJsonObject("pay_status").get("value").getAsInt() != 10
                || order.getAsJsonObject("order_status").get("value").getAsInt() != 10) {
            throw new Refused("该订单不是待付款状态");
        }
        String payType = ShopRoutes.given(params.get("payType"));
        if (payType == null) {
            payType = ShopRoutes.given(params.get("pay_type"));
        }
        if (payType == null) {
            payType = order.getAsJsonObject("pay_type").get("value").getAsString();
        }
        if (!payType.equals("20") && !payType.equals("30")) {
            throw new Refused("请选择支付方式");
        }
        order.add("pay_type", status(payType.equals("20") ? "微信支付" : "支付宝支付", Integer.parseInt(payType)));
        return ShopServer.ok("success", payData(order));
    }
}

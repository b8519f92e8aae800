/* Part of the shop server stand-in (see ShopServer): finance home, messages, index quotes and K-line bars (bars aggregated from the seeded daily bars). */
package com.cynerix.shop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class MarketRoutes {
    private final ShopServer server;

    MarketRoutes(ShopServer server) {
        this.server = server;
    }

    void register(Map<String, ShopServer.Route> routes) {
        routes.put("home/index", this::home);
        routes.put("message/lists", this::messages);
        routes.put("message/read", this::readMessage);
        routes.put("market/multi", this::multi);
        routes.put("market/kline", this::kline);
        routes.put("market/quote", this::quote);
        routes.put("article/detail", params -> page("articles", "id", params.get("id")));
        routes.put("course/detail", params -> page("courses", "course_id", params.get("id")));
    }

    /** the web page of an article or a course: its title and poster */
    private JsonElement page(String table, String key, String id) {
        JsonObject row = id == null ? null : server.find(table, key, id);
        if (row == null) {
            return new JsonPrimitive("<html><body><p>页面不存在</p></body></html>");
        }
        String poster = row.has("poster") ? "<img src=\"" + row.get("poster").getAsString() + "\" width=\"100%\"/>" : "";
        return new JsonPrimitive("<html><head><title>" + row.get("title").getAsString() + "</title></head><body><h3>"
                + row.get("title").getAsString() + "</h3>" + poster + "</body></html>");
    }

    private JsonObject first(String table) {
        JsonArray rows = server.state.getAsJsonArray(table);
        return rows.size() == 0 ? null : rows.get(0).getAsJsonObject();
    }

    /** the rows from..to (exclusive) of a list, clipped to its size */
    private static JsonArray slice(List<JsonObject> rows, int from, int to) {
        JsonArray part = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(rows.size(), to); i++) {
            part.add(rows.get(i));
        }
        return part;
    }

    /** the finance home; the articles are paged by page and limit when given (all of them otherwise) */
    private JsonObject home(Map<String, String> params) {
        List<JsonObject> articles = new ArrayList<>();
        for (JsonElement row : server.state.getAsJsonArray("articles")) {
            articles.add(row.getAsJsonObject());
        }
        int limit = ShopRoutes.count(params.get("limit"));
        int page = Math.max(1, ShopRoutes.count(params.get("page")));
        JsonArray articlePage = limit == 0 ? slice(articles, 0, articles.size()) : slice(articles, (page - 1) * limit, page * limit);

        List<String> labels = new ArrayList<>();
        for (JsonElement row : server.state.getAsJsonArray("stocks")) {
            labels.add(row.getAsJsonObject().get("label").getAsString());
        }
        JsonObject data = new JsonObject();
        JsonObject firstStock = first("stocks");
        if (firstStock != null) {
            JsonObject fx = new JsonObject();
            fx.add("market", firstStock.get("mark"));
            fx.add("code", firstStock.get("code"));
            JsonObject market = new JsonObject();
            market.addProperty("hq", String.join(",", labels));
            market.add("fx", fx);
            data.add("market", market);
        }
        data.add("swipers", server.state.getAsJsonArray("swipers"));
        data.add("ad", first("ads"));
        data.add("activity", first("activities"));
        data.add("courses", server.state.getAsJsonArray("courses"));
        data.add("articles", articlePage);
        return ShopServer.ok("success", data);
    }

    /** the messages of a user (newest first, a page of ShopRoutes.PAGE_SIZE) with the user's unread count */
    private JsonObject messages(Map<String, String> params) {
        String username = ShopRoutes.given(params.get("username"));
        if (username == null) {
            return ShopServer.fail("请先登录");
        }
        if (server.find("users", "username", username) == null) {
            return ShopServer.fail("用户不存在");
        }
        List<JsonObject> mine = new ArrayList<>();
        int unread = 0;
        for (JsonElement row : server.state.getAsJsonArray("messages")) {
            JsonObject message = row.getAsJsonObject();
            if (message.get("username").getAsString().equals(username)) {
                mine.add(0, message);
                unread += message.get("read").getAsBoolean() ? 0 : 1;
            }
        }
        int page = Math.max(1, ShopRoutes.count(params.get("page")));
        JsonObject data = new JsonObject();
        data.addProperty("total", mine.size());
        data.addProperty("unread", unread);
        data.add("list", slice(mine, (page - 1) * ShopRoutes.PAGE_SIZE, page * ShopRoutes.PAGE_SIZE));
        return ShopServer.ok("success", data);
    }

    private JsonObject readMessage(Map<String, String> params) {
        String username = ShopRoutes.given(params.get("username"));
        if (username == null) {
            return ShopServer.fail("请先登录");
        }
        JsonObject message = server.find("messages", "id", String.valueOf(params.get("id")));
        if (message == null || !message.get("username").getAsString().equals(username)) {
            return ShopServer.fail("消息不存在");
        }
        message.addProperty("read", true);
        return ShopServer.ok("success", null);
    }

    // ---- market ----

    /** the daily bars of a label, oldest first */
    private List<JsonObject> dailyBars(String label) {
        List<JsonObject> bars = new ArrayList<>();
        for (JsonElement row : server.state.getAsJsonArray("bars")) {
            if (row.getAsJsonObject().get("label").getAsString().equals(label)) {
                bars.add(row.getAsJsonObject());
            }
        }
        return bars;
    }

    /** the stock of a request's mark and code, or null */
    private JsonObject stock(Map<String, String> params) {
        return server.find("stocks", "label", params.get("mark") + params.get("code"));
    }

    private static String price(JsonElement value) {
        return String.format(Locale.ROOT, "%.2f", value.getAsDouble());
    }

    /** one bar from consecutive daily bars: open of the first, close of the last, max high, min low, summed volume and amount */
    private static JsonObject aggregate(List<JsonObject> days) {
        JsonObject firstDay = days.get(0);
        JsonObject lastDay = days.get(days.size() - 1);
        JsonObject bar = new JsonObject();
        bar.add("date", lastDay.get("date"));
        bar.add("open", firstDay.get("open"));
        JsonElement high = firstDay.get("high");
        JsonElement low = firstDay.get("low");
        long vol = 0;
        long amount = 0;
        for (JsonObject day : days) {
            high = day.get("high").getAsDouble() > high.getAsDouble() ? day.get("high") : high;
            low = day.get("low").getAsDouble() < low.getAsDouble() ? day.get("low") : low;
            vol += day.get("vol").getAsLong();
            amount += day.get("amount").getAsLong();
        }
        bar.add("high", high);
        bar.add("low", low);
        bar.add("close", lastDay.get("close"));
        bar.addProperty("vol", vol);
        bar.addProperty("amount", amount);
        return bar;
    }

    /** the period a daily bar falls in: its ISO week for "9", its month for "10", its day otherwise */
    private static String period(String zhouqi, String date) {
        LocalDate day = LocalDate.parse(date);
        switch (zhouqi) {
            case "9":
                return day.get(IsoFields.WEEK_BASED_YEAR) + "-W" + day.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
            case "10":
                return date.substring(0, 7);
            default:
                return date;
        }
    }

    private JsonArray multi(Map<String, String> params) {
        JsonArray list = new JsonArray();
        String labels = ShopRoutes.given(params.get("StkLabels"));
        if (labels == null) {
            return list;
        }
        for (String label : labels.split(",")) {
            JsonObject stock = server.find("stocks", "label", label.trim());
            List<JsonObject> bars = stock == null ? null : dailyBars(stock.get("label").getAsString());
            if (bars == null || bars.isEmpty()) {
                continue;
            }
            JsonObject market = new JsonObject();
            market.add("name", stock.get("name"));
            JsonObject item = new JsonObject();
            item.add("market", market);
            item.addProperty("pre_vol", price(bars.get(bars.size() - 1).get("close")));
            // as market/quote gives them: the last close and the one before, as numbers
            item.addProperty("close", bars.get(bars.size() - 1).get("close").getAsDouble());
            item.addProperty("prev_close", bars.get(Math.max(0, bars.size() - 2)).get("close").getAsDouble());
            item.add("mark", stock.get("mark"));
            item.add("code", stock.get("code"));
            list.add(item);
        }
        return list;
    }

    /** K-line bars: zhouqi "8" daily, "9" weekly, "10" monthly (the last kdays of them, all when 0), "11" (分时) the last fsdays days (at least 1) */
    private JsonObject kline(Map<String, String> params) {
        JsonObject stock = stock(params);
        if (stock == null) {
            return ShopServer.fail("行情不存在");
        }
        String zhouqi = String.valueOf(params.get("zhouqi"));
        if (!zhouqi.matches("8|9|10|11")) {
            return ShopServer.fail("不支持的周期: " + zhouqi);
        }
        List<JsonObject> days = dailyBars(stock.get("label").getAsString());
        List<JsonObject> bars = new ArrayList<>();
        List<JsonObject> current = new ArrayList<>();
        for (JsonObject day : days) {
            String date = day.get("date").getAsString();
            if (!current.isEmpty() && !period(zhouqi, current.get(0).get("date").getAsString()).equals(period(zhouqi, date))) {
                bars.add(aggregate(current));
                current = new ArrayList<>();
            }
            current.add(day);
        }
        if (!current.isEmpty()) {
            bars.add(aggregate(current));
        }
        int keep = zhouqi.equals("11") ? Math.max(1, ShopRoutes.count(params.get("fsdays"))) : ShopRoutes.count(params.get("kdays"));
        JsonArray kept = slice(bars, keep == 0 ? 0 : bars.size() - keep, bars.size());
        JsonObject answer = new JsonObject();
        answer.add("mark", stock.get("mark"));
        answer.add("code", stock.get("code"));
        answer.addProperty("zhouqi", zhouqi);
        answer.addProperty("kdays", String.valueOf(kept.size()));
        answer.add("bars", kept);
        return answer;
    }

    /** the quote of the last trading day: close and prev_close as numbers, the rest as text */
    private JsonObject quote(Map<String, String> params) {
        JsonObject stock = stock(params);
        List<JsonObject> bars = stock == null ? new ArrayList<>() : dailyBars(stock.get("label").getAsString());
        if (bars.size() < 2) {
            return ShopServer.fail("行情不存在");
        }
        JsonObject last = bars.get(bars.size() - 1);
        JsonObject market = new JsonObject();
        market.add("name", stock.get("name"));
        JsonObject answer = new JsonObject();
        answer.add("market", market);
        answer.add("mark", stock.get("mark"));
        answer.add("code", stock.get("code"));
        answer.add("date", last.get("date"));
        answer.addProperty("close", last.get("close").getAsDouble());
        answer.addProperty("prev_close", bars.get(bars.size() - 2).get("close").getAsDouble());
        answer.addProperty("open", price(last.get("open")));
        answer.addProperty("high", price(last.get("high")));
        answer.addProperty("low", price(last.get("low")));
        answer.addProperty("vol", last.get("vol").getAsString());
        answer.addProperty("amount", last.get("amount").getAsString());
        return answer;
    }
}

/* Part of the shop server stand-in (see ShopServer): login, user centre, change password. */
package com.cynerix.shop.server;

import com.google.gson.JsonObject;

import java.util.Map;

class UserRoutes {
    private final ShopServer server;

    UserRoutes(ShopServer server) {
        this.server = server;
    }

    void register(Map<String, ShopServer.Route> routes) {
        routes.put("user/login", this::login);
        routes.put("user.index/detail", this::detail);
        routes.put("user/password", this::password);
    }

    /** the logged-in user of a request, by its user_id; null when missing or unknown */
    JsonObject user(Map<String, String> params) {
        String userId = params.get("user_id");
        return userId == null ? null : server.find("users", "user_id", userId);
    }

    /** the logged-in user of a request; refused with "请先登录" when missing or unknown (in routes wrapped by OrderRoutes.refusable) */
    JsonObject loggedIn(Map<String, String> params) {
        JsonObject user = user(params);
        if (user == null) {
            throw new OrderRoutes.Refused("请先登录");
        }
        return user;
    }

    private static JsonObject userData(JsonObject user) {
        JsonObject info = new JsonObject();
        info.add("user_id", user.get("user_id"));
        info.add("username", user.get("username"));
        info.add("nickName", user.get("nickName"));
        JsonObject data = new JsonObject();
        data.add("userInfo", info);
        return data;
    }

    private JsonObject login(Map<String, String> params) {
        if (params.get("username") == null || params.get("password") == null) {
            return ShopServer.fail("请输入账号和密码");
        }
        JsonObject user = server.find("users", "username", params.get("username"));
        if (user == null) {
            return ShopServer.fail("用户不存在");
        }
        if (!user.get("password").getAsString().equals(params.get("password"))) {
            return ShopServer.fail("密码错误");
        }
        return ShopServer.ok("登录成功", userData(user));
    }

    private JsonObject detail(Map<String, String> params) {
        JsonObject user = user(params);
        return user == null ? ShopServer.fail("请先登录") : ShopServer.ok("success", userData(user));
    }

    private JsonObject password(Map<String, String> params) {
        JsonObject user = user(params);
        if (user == null) {
            return ShopServer.fail("请先登录");
        }
        String newPassword = params.get("new_password");
        if (newPassword == null || newPassword.isEmpty()) {
            return ShopServer.fail("请输入新密码");
        }
        if (!user.get("password").getAsString().equals(params.get("password"))) {
            return ShopServer.fail("原密码错误");
        }
        user.addProperty("password", newPassword);
        return ShopServer.ok("修改成功", null);
    }
}

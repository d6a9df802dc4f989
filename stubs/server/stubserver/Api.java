/*
 * Stand-in for the functions of the app's own server behind POST /api: accounts and sessions,
 * coins and their history, payments (PayPal and mobile recharge), the operator lookup and the
 * offer lists. Requests are Base64 of {"request","function","session_id","parameters"}; replies
 * are JSON with "status" "0" (done), "1" (refused, with "message") or "vpn".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps every account in memory, indexed by login id, current session and referral code, and
 * serves each request under one lock through call. call decodes and parses the body and answers
 * "vpn" for proxied callers before anything else. It lets the two account-creation functions
 * through without a session; every other function must be listed and carry the session_id of the
 * latest login, since each login drops the user's old session. run then dispatches on the function
 * name, mostly reading parameters.inputData, and coin awards and payments add newest-first history
 * entries. Missing or mistyped parameters become a status "1" reply.
 */
class Api {
    private static final long ONE_DAY = 24L * 60 * 60 * 1000;
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final List<String> FUNCTIONS = Arrays.asList("User.getCoinsByClickedEgg",
            "User.getCoinsByLuckyWheel", "User.addMoreCoin", "User.daily_check_in", "App.OpenAppDaily",
            "App.InstallFinished", "Account.InputReferralCode", "User.actionGetCoinHistory",
            "User.getPaymentHistory", "User.reportErrorRecharge", "User.reportErrorPaypalPayment",
            "Account.PaypalPayment", "Purchase.Payment", "Purchase.LookNumber", "App.GetSystemApps",
            "App.FilterAppNext", "App.CheckUserReviewApp");

    private final JsonObject appConfig;
    private final JsonArray systemApps;
    private final JsonObject appNextFeeds;
    private final JsonObject operators;

    private final Map<String, User> byThirdParty = new HashMap<>();
    private final Map<String, User> bySession = new HashMap<>();
    private final Map<String, User> byReferralCode = new HashMap<>();
    private final Random random = new Random();
    private int nextUserId = 1001;
    private int nextTransId = 1;

    private static class User {
        String userId;
        String referralCode;
        String session;
        String username;
        String avatarUrl;
        String email;
        String sex;
        String deviceId;
        String country;
        String city;
        int balance;
        String referredBy;
        long lastCheckIn;
        final Set<String> rewardedApps = new HashSet<>();
        final List<JsonObject> coinHistory = new ArrayList<>();
        final List<JsonObject> payments = new ArrayList<>();
        final Map<String, List<String>> reports = new HashMap<>();
        final List<JsonObject> reviews = new ArrayList<>();
    }

    Api(JsonObject appConfig, JsonArray systemApps, JsonObject appNextFeeds, JsonObject operators) {
        this.appConfig = appConfig;
        this.systemApps = systemApps;
        this.appNextFeeds = appNextFeeds;
        this.operators = operators;
    }

    /**
     * Answers one /api request body; proxy is true when the caller's address is in the proxy list.
     */
    synchronized String call(String body, boolean proxy) {
        JsonObject request;
        try {
            String json = new String(Base64.getDecoder().decode(body.replaceAll("\\s", "")), StandardCharsets.UTF_8);
            JsonElement parsed = JsonParser.parseString(json);
            if (!parsed.isJsonObject()) {
                return refuse("The request is not a JSON object");
            }
            request = parsed.getAsJsonObject();
        } catch (IllegalArgumentException e) {
            return refuse("Broken Base64: " + e.getMessage());
        } catch (JsonParseException e) {
            return refuse("Broken JSON: " + e.getMessage());
        }
        if (proxy) {
            JsonObject reply = new JsonObject();
            reply.addProperty("status", "vpn");
            reply.addProperty("message", "Requests through a VPN or proxy are not accepted");
            return reply.toString();
        }
        String function = str(request, "function");
        JsonObject params = request.has("parameters") && request.get("parameters").isJsonObject()
                ? request.getAsJsonObject("parameters") : new JsonObject();
        try {
            if ("User.createAccountUsingFacebook".equals(function) || "User.createAccountUsingGoogle".equals(function)) {
                return login(input(params));
            }
            if (!FUNCTIONS.contains(function)) {
                return refuse("Unknown function: " + function);
            }
            User user = bySession.get(str(request, "session_id"));
            if (user == null) {
                return refuse("SESSION_INVALID: the session is unknown or was replaced by a newer login");
            }
            return run(function, user, params);
        } catch (RuntimeException e) {
            return refuse("Bad parameters for " + function + ": " + e);
        }
    }

    private String run(String function, User user, JsonObject params) {
        JsonObject in = input(params);
        switch (function) {
            case "User.getCoinsByClickedEgg":
                return addCoins(user, in.get("add_coin").getAsInt(), "CLICKED_EGG", "Clicked egg", null);
            case "User.getCoinsByLuckyWheel":
                return addCoins(user, in.get("add_coin").getAsInt(), "LUCKY_WHEEL", "Lucky wheel", null);
            case "User.addMoreCoin":
                return addCoins(user, in.get("add_coin").getAsInt(), or(str(in, "trans_type"), "ADD_MORE_COIN"),
                        or(str(in, "data"), str(in, "work_type")), null);
            case "User.daily_check_in":
                long wait = user.lastCheckIn + ONE_DAY - System.currentTimeMillis();
                if (wait > 0) {
                    return refuse("You have already checked in today. Next check-in in " + wait / 3600000 + " h "
                            + wait / 60000 % 60 + " min.");
                }
                user.lastCheckIn = System.currentTimeMillis();
                return addCoins(user, appConfig.get("daily_checkin_reward_coin").getAsInt(), "DAILY_CHECK_IN", "Daily check-in", null);
            case "App.OpenAppDaily":
                return addCoins(user, in.get("coin").getAsInt(), "OPEN_APP", null, in);
            case "App.InstallFinished":
                int coins = in.get("coin").getAsInt();
                if (!user.rewardedApps.add(str(in, "app_code"))) {
                    return refuse("Coins for installing " + str(in, "app_name") + " were already given");
                }
                return addCoins(user, coins, "INSTALL_APP", null, in);
            case "Account.InputReferralCode":
                return referral(user, or(str(in, "referral_code"), "").trim().toUpperCase());
            case "User.actionGetCoinHistory":
                return list("getCoin_history", user.coinHistory);
            case "User.getPaymentHistory":
                return list("payment_history", user.payments);
            case "User.reportErrorRecharge":
                return report(user, in, "RECHARGE");
            case "User.reportErrorPaypalPayment":
                return report(user, in, "PAYPAL_PAYMENT");
            case "Account.PaypalPayment":
                return paypal(user, in);
            case "Purchase.Payment":
                return recharge(user, in);
            case "Purchase.LookNumber":
                return lookNumber(in);
            case "App.GetSystemApps":
                return systemApps(user, or(str(params, "country"), user.country));
            case "App.FilterAppNext":
                return filterAppNext(user, params.getAsJsonArray("inputData"));
            default: // App.CheckUserReviewApp
                user.reviews.add(in);
                JsonObject reply = ok();
                reply.addProperty("message", "Review check recorded");
                return reply.toString();
        }
    }

    private String login(JsonObject in) {
        String thirdPartyId = str(in, "third_party_id");
        if (thirdPartyId == null || thirdPartyId.isEmpty()) {
            return refuse("third_party_id is missing");
        }
        User user = byThirdParty.get(thirdPartyId);
        if (user == null) {
            user = new User();
            user.userId = String.valueOf(nextUserId++);
            do {
                StringBuilder code = new StringBuilder();
                for (int i = 0; i < 6; i++) {
                    code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
                }
                user.referralCode = code.toString();
            } while (byReferralCode.containsKey(user.referralCode));
            byThirdParty.put(thirdPartyId, user);
            byReferralCode.put(user.referralCode, user);
        } else {
            bySession.remove(user.session);
        }
        user.username = or(str(in, "username"), user.username);
        user.avatarUrl = or(str(in, "avatar_url"), user.avatarUrl);
        user.email = or(str(in, "email"), user.email);
        user.sex = or(str(in, "sex"), user.sex);
        user.deviceId = or(str(in, "device_id"), user.deviceId);
        user.country = or(str(in, "country"), user.country);
        user.city = or(str(in, "city"), user.city);
        user.session = UUID.randomUUID().toString().replace("-", "");
        bySession.put(user.session, user);

        JsonObject data = new JsonObject();
        data.addProperty("notification_setting", 1);
        data.addProperty("username", user.username);
        data.addProperty("avatar_url", user.avatarUrl);
        data.addProperty("email", user.email);
        data.addProperty("sex", user.sex);
        data.addProperty("user_id", user.userId);
        data.addProperty("referral_code", user.referralCode);
        data.addProperty("device_id", user.deviceId);
        data.add("account", account(user));
        data.add("app_config", appConfig);
        JsonObject reply = ok();
        reply.addProperty("session_id", user.session);
        reply.add("data", data);
        return reply.toString();
    }

    /**
     * Adds coins with a history entry titled by data, or by the app named in app (app_name, app_code).
     */
    private String addCoins(User user, int coins, String type, String data, JsonObject app) {
        user.balance += coins;
        JsonObject entry = new JsonObject();
        entry.addProperty("added_coin", String.valueOf(coins));
        entry.addProperty("date", now());
        entry.addProperty("type", type);
        if (app == null) {
            entry.addProperty("data", data);
        } else {
            entry.addProperty("app_name", str(app, "app_name"));
            entry.addProperty("app_icon_url", iconOf(str(app, "app_code")));
        }
        user.coinHistory.add(0, entry);
        return withAccount(user, "You received " + coins + " coins");
    }

    private String referral(User user, String code) {
        User owner = byReferralCode.get(code);
        if (user.referredBy != null) {
            return refuse("You have already entered a referral code");
        } else if (owner == null) {
            return refuse("Referral code " + code + " does not exist");
        } else if (owner == user) {
            return refuse("You cannot enter your own referral code");
        }
        user.referredBy = code;
        addCoins(owner, appConfig.get("invite_screen_coin_received").getAsInt(), "INVITE_FRIEND",
                "Friend " + user.username + " entered your referral code", null);
        return addCoins(user, appConfig.get("enter_referral_coin_received").getAsInt(), "REFERRAL_CODE",
                "Referral code " + code, null);
    }

    private String report(User user, JsonObject in, String type) {
        String transId = str(in, "trans_id");
        for (JsonObject payment : user.payments) {
            if (payment.get("trans_id").getAsString().equals(transId) && payment.get("payment_type").getAsString().equals(type)) {
                if (!user.reports.containsKey(transId)) {
                    user.reports.put(transId, new ArrayList<String>());
                }
                user.reports.get(transId).add(str(in, "message"));
                JsonObject reply = ok();
                reply.addProperty("message", "Your report on " + transId + " was received");
                return reply.toString();
            }
        }
        return refuse("No " + type + " payment with trans_id " + transId);
    }

    private String paypal(User user, JsonObject in) {
        double usd = Double.parseDouble(str(in, "amount"));
        int coins = (int) Math.round(usd * appConfig.get("exchange_rate_usd_coin").getAsDouble());
        if (!(usd > 0)) {
            return refuse("Invalid amount " + str(in, "amount"));
        } else if (coins > user.balance) {
            return refuse("Coin is not enough: " + coins + " coins needed, balance " + user.balance);
        }
        pay(user, coins, str(in, "amount"), "USD", str(in, "paypal_id"), "PAYPAL_PAYMENT");
        return withAccount(user, "Payment of " + str(in, "amount") + " USD to " + str(in, "paypal_id") + " is on its way");
    }

    private String recharge(User user, JsonObject in) {
        JsonObject operator = find(operators.getAsJsonArray("operators"), "slug", str(in, "operatorSlug"));
        JsonObject pack = operator == null ? null : find(operator.getAsJsonArray("packages"), "value", str(in, "valuePackage"));
        if (pack == null) {
            return refuse("No package " + str(in, "valuePackage") + " for operator " + str(in, "operatorSlug"));
        }
        int coins = (int) (pack.get("satoshiPrice").getAsLong() * appConfig.get("RECHANGE_BITCOIN_COIN_RATE").getAsDouble() / 1E08);
        if (coins > user.balance) {
            return refuse("Coin is not enough: " + coins + " coins needed, balance " + user.balance);
        }
        String currency = operator.get("currency").getAsString();
        pay(user, coins, str(in, "valuePackage"), currency, str(in, "number"), "RECHARGE");
        JsonObject data = new JsonObject();
        data.add("account", account(user));
        JsonObject reply = ok();
        reply.addProperty("message", "Recharged " + str(in, "valuePackage") + " " + currency + " to " + str(in, "number"));
        reply.add("data", data);
        return reply.toString();
    }

    private void pay(User user, int coins, String amount, String currency, String receiver, String type) {
        user.balance -= coins;
        JsonObject payment = new JsonObject();
        payment.addProperty("date", now());
        payment.addProperty("amount", amount);
        payment.addProperty("currency", currency);
        payment.addProperty("minus_coin", String.valueOf(coins));
        payment.addProperty("received_acc", receiver);
        payment.addProperty("payment_type", type);
        payment.addProperty("trans_id", "TX" + (100000 + nextTransId++));
        user.payments.add(0, payment);
    }

    /**
     * The operator of the number (longest prefix match, digits only) or the one named by
     * operatorSlug, the other operators of its country, and the country.
     */
    private String lookNumber(JsonObject in) {
        String number = or(str(in, "number"), "").replaceAll("[^0-9]", "");
        String slug = str(in, "operatorSlug");
        JsonArray all = operators.getAsJsonArray("operators");
        JsonObject operator = null;
        if (slug != null && !slug.isEmpty()) {
            operator = find(all, "slug", slug);
            if (operator == null) {
                return refuse("Unknown operator " + slug);
            }
        } else {
            int best = 0;
            for (JsonElement e : all) {
                for (JsonElement prefix : e.getAsJsonObject().getAsJsonArray("prefixes")) {
                    if (number.startsWith(prefix.getAsString()) && prefix.getAsString().length() > best) {
                        best = prefix.getAsString().length();
                        operator = e.getAsJsonObject();
                    }
                }
            }
        }
        JsonObject country = null;
        for (JsonElement e : operators.getAsJsonArray("countries")) {
            JsonObject c = e.getAsJsonObject();
            if (operator != null ? c.get("alpha2").equals(operator.get("country"))
                    : number.startsWith(c.get("dial").getAsString())
                    && (country == null || c.get("dial").getAsString().length() > country.get("dial").getAsString().length())) {
                country = c;
            }
        }
        if (country == null) {
            return refuse("No operator found for number " + number);
        }
        JsonObject reply = ok();
        if (operator != null) {
            JsonObject op = new JsonObject();
            op.add("slug", operator.get("slug"));
            op.add("name", operator.get("name"));
            op.addProperty("number", number);
            op.add("logoImage", operator.get("logoImage"));
            op.add("currency", operator.get("currency"));
            op.add("packages", operator.get("packages").deepCopy());
            reply.add("operator", op);
        }
        JsonArray alternatives = new JsonArray();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (o != operator && o.get("country").equals(country.get("alpha2"))) {
                JsonObject alt = new JsonObject();
                alt.add("slug", o.get("slug"));
                alt.add("name", o.get("name"));
                alt.add("logoImage", o.get("logoImage"));
                alternatives.add(alt);
            }
        }
        reply.add("altOperator", alternatives);
        JsonObject c = new JsonObject();
        c.add("alpha2", country.get("alpha2"));
        c.add("name", country.get("name"));
        reply.add("country", c);
        return reply.toString();
    }

    private String systemApps(User user, String country) {
        JsonArray apps = new JsonArray();
        for (JsonElement e : systemApps) {
            JsonObject app = e.getAsJsonObject();
            String available = "," + app.get("available_country").getAsString().toUpperCase() + ",";
            if ((available.equals(",ALL,") || (country != null && available.contains("," + country.toUpperCase() + ",")))
                    && !user.rewardedApps.contains(app.get("app_code").getAsString())) {
                apps.add(app.deepCopy());
            }
        }
        JsonObject reply = ok();
        reply.add("data", apps);
        return reply.toString();
    }

    private String filterAppNext(User user, JsonArray offers) {
        JsonArray kept = new JsonArray();
        for (JsonElement e : offers) {
            if (!user.rewardedApps.contains(str(e.getAsJsonObject(), "app_code"))) {
                kept.add(e);
            }
        }
        JsonObject network = new JsonObject();
        network.addProperty("from_ads_network", "AppNext");
        network.add("lstApps", kept);
        JsonArray data = new JsonArray();
        data.add(network);
        JsonObject reply = ok();
        reply.add("data", data);
        return reply.toString();
    }

    private String iconOf(String appCode) {
        JsonObject app = find(systemApps, "app_code", appCode);
        if (app != null) {
            return app.get("app_icon_url").getAsString();
        }
        for (Map.Entry<String, JsonElement> feed : appNextFeeds.entrySet()) {
            app = find(feed.getValue().getAsJsonObject().getAsJsonArray("apps"), "androidPackage", appCode);
            if (app != null) {
                return app.get("urlImg").getAsString();
            }
        }
        return "";
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject account(User user) {
        JsonObject account = new JsonObject();
        account.addProperty("account_id", "AC" + user.userId);
        account.addProperty("user_id", user.userId);
        account.addProperty("balance", String.valueOf(user.balance));
        return account;
    }

    private static String withAccount(User user, String message) {
        JsonObject reply = ok();
        reply.addProperty("message", message);
        reply.add("account", account(user));
        return reply.toString();
    }

    private static String list(String key, List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        JsonObject reply = ok();
        reply.add(key, array);
        return reply.toString();
    }

    private static JsonObject input(JsonObject params) {
        JsonElement in = params.get("inputData");
        return in != null && in.isJsonObject() ? in.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject object, String key) {
        JsonElement e = object.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String or(String value, String fallback) {
        return value != null ? value : fallback;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "0");
        return reply;
    }

    static String refuse(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "1");
        reply.addProperty("message", message);
        return reply.toString();
    }
}

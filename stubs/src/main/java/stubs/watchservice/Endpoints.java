// Stand-in for the watch service's endpoints: each answer of the app's APIService calls, computed from what the
// app sent and what the service keeps, in the shapes the app's response classes read.
package stubs.watchservice;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.Collator;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Endpoints {
    private static final List<String> PRE_LOGIN = Arrays.asList(
            "POST login", "POST login/register", "POST login/code", "POST login/reset", "GET app/countryCode");
    private static final Type STRING_MAP = new TypeToken<Map<String, String>>() { }.getType();
    private static final int CONTACT_LIMIT = 10;
    private static final long TRACKING_SECONDS = 300;

    static final class Request {
        final String route;
        final Map<String, String> query;
        final String body;
        final String host;
        Map<String, String> p;
        ApiCrypto crypto;
        Account account;

        Request(String route, Map<String, String> query, String body, String host) {
            this.route = route;
            this.query = query;
            this.body = body;
            this.host = host;
        }
    }

    private final WatchServiceServer s;

    Endpoints(WatchServiceServer service) {
        this.s = service;
    }

    Object handle(Request r) throws ApiError, GeneralSecurityException {
        open(r);
        Map<String, String> p = r.p;
        Account a = r.account;
        Watch w;
        switch (r.route) {
            case "POST login/code": return verificationCode(p);
            case "POST login/register": return register(p);
            case "POST login": return login(p);
            case "POST login/reset": return resetPassword(p);
            case "GET app/countryCode": return countryCodes(p);
            case "POST account/logout":
                s.sessions.remove(r.query.get("token"));
                return success(true);
            case "GET account/info": return map("user_info", userInfo(a));
            case "PATCH account/info":
                if (p.containsKey("name")) a.nickName = p.get("name");
                return map("user_info", userInfo(a));
            case "PUT account/avatar":
                a.avatar = upload(r);
                a.iconUrl = storeFile(r, a.avatar);
                return map("user_info", userInfo(a));
            case "PUT account/fcmToken":
                a.fcmToken = opt(p, "fcm_token", a.fcmToken);
                a.manufacturer = opt(p, "manufacturer", a.manufacturer);
                a.brand = opt(p, "brand", a.brand);
                a.model = opt(p, "model", a.model);
                a.osVer = opt(p, "os_ver", a.osVer);
                a.userLang = opt(p, "user_lang", a.userLang);
                a.timeZone = opt(p, "time_zone", a.timeZone);
                return success(true);
            case "PUT account/password":
                if (!req(p, "old_password").equals(a.password)) throw new ApiError(400, 1003, "Wrong password");
                a.password = req(p, "new_password");
                return map("reset_success", "1");
            case "GET device":
                List<Object> devices = new ArrayList<>();
                for (Watch watch : s.watches) if (watch.guardian(a.qid) != null) devices.add(device(watch, a));
                return map("devices", devices);
            case "GET device/query": return deviceState(byQr(p), a);
            case "POST device":
                w = byQr(p);
                String procState = s.bind(w, a);
                return map("guardian_pn", s.admin(w).phoneNumber, "proc_state", procState, "device_id", w.deviceId);
            case "GET device/contact": return contacts(guarded(r));
            case "POST device/contact": return addContact(guarded(r), p);
            case "PATCH device/contact":
                w = guarded(r);
                Watch.Contact contact = contact(w, p);
                contact.corName = opt(p, "cor_name", contact.corName);
                contact.iconUrl = opt(p, "avatar_url", contact.iconUrl);
                contact.isAdmin = opt(p, "is_admin", contact.isAdmin);
                contact.isEmergency = opt(p, "is_emergency", contact.isEmergency);
                return contacts(w);
            case "DELETE device/contact":
                w = guarded(r);
                contact = contact(w, p);
                if (contact.memberGroup == 2) throw ApiError.notFound("This contact is a friend watch");
                remove(w, contact);
                return contacts(w);
            case "DELETE device/friendContact":
                w = guarded(r);
                Watch.Contact friend = contact(w, p);
                if (friend.memberGroup != 2) throw ApiError.notFound("This contact is not a friend watch");
                w.contacts.remove(friend);
                return contacts(w);
            case "POST device/contactAvatar":
                guarded(r);
                return map("url", storeFile(r, upload(r)));
            case "POST device/follow":
                s.acceptFollow(adminOf(r), req(p, "follower_qid"));
                return success(true);
            case "DELETE device/follow":
                w = adminOf(r);
                String requestId = req(p, "request_id");
                for (Watch.FollowRequest request : w.followRequests) {
                    if (request.id.equals(requestId)) return success(w.followRequests.remove(request));
                }
                throw ApiError.notFound("No such follow request");
            case "DELETE device":
                w = guarded(r);
                remove(w, w.guardian(a.qid));
                return success(true);
            case "POST device/format":
                w = adminOf(r);
                w.commands.add("format");
                w.reset();
                return success(true);
            case "GET settings/stepInfo":
                w = guarded(r);
                return map("step_info", stepInfo(w, p.containsKey("date") ? date(p, "date") : LocalDate.now()));
            case "PATCH settings/stepInfo":
                w = guarded(r);
                if (p.containsKey("target_step")) w.targetStep = (int) number(p, "target_step");
                return map("step_info", stepInfo(w, LocalDate.now()));
            case "GET settings/alarm": return alarms(guarded(r), p);
            case "POST settings/alarm":
                w = guarded(r);
                Watch.Alarm alarm = new Watch.Alarm();
                alarm.id = String.valueOf(s.nextId());
                alarm.deviceId = w.deviceId;
                setAlarm(alarm, p);
                w.alarms.add(alarm);
                return alarms(w, p);
            case "PUT settings/alarm":
                w = guarded(r);
                setAlarm(alarm(w, p), p);
                return alarms(w, p);
            case "PATCH settings/alarm":
                w = guarded(r);
                alarm(w, p).on = flag(p, "switch");
                return alarms(w, p);
            case "DELETE settings/alarm":
                w = guarded(r);
                w.alarms.remove(alarm(w, p));
                return alarms(w, p);
            case "POST settings/schoolMode":
                w = guarded(r);
                Watch.SchoolMode mode = new Watch.SchoolMode();
                mode.id = String.valueOf(s.nextId());
                mode.deviceId = w.deviceId;
                mode.startTime = String.valueOf(minutes(p, "start_time"));
                mode.endTime = String.valueOf(minutes(p, "end_time"));
                mode.weekday = weekday(p);
                w.schoolModes.add(mode);
                return map("silence_list", w.schoolModes);
            case "PUT settings/schoolMode":
                w = guarded(r);
                mode = schoolMode(w, p);
                if (p.containsKey("start_time")) mode.startTime = String.valueOf(minutes(p, "start_time"));
                if (p.containsKey("end_time")) mode.endTime = String.valueOf(minutes(p, "end_time"));
                if (p.containsKey("weekday")) mode.weekday = weekday(p);
                return map("silence_list", w.schoolModes);
            case "PATCH settings/schoolMode":
                w = guarded(r);
                schoolMode(w, p).on = flag(p, "switch");
                return map("silence_list", w.schoolModes);
            case "DELETE settings/schoolMode":
                w = guarded(r);
                w.schoolModes.remove(schoolMode(w, p));
                return map("silence_list", w.schoolModes);
            case "POST settings/safezone":
                w = guarded(r);
                Watch.SafeZone zone = new Watch.SafeZone();
                zone.id = String.valueOf(s.nextId());
                zone.deviceId = w.deviceId;
                zone.lat = coordinate(p, "lat", 90);
                zone.lng = coordinate(p, "lng", 180);
                zone.rad = String.valueOf(number(p, "rad"));
                zone.label = req(p, "label");
                zone.address = opt(p, "address", "");
                w.safeZones.add(zone);
                return map("safezone_list", w.safeZones);
            case "PUT settings/safezone":
                w = guarded(r);
                zone = safeZone(w, p);
                if (p.containsKey("lat")) zone.lat = coordinate(p, "lat", 90);
                if (p.containsKey("lng")) zone.lng = coordinate(p, "lng", 180);
                if (p.containsKey("rad")) zone.rad = String.valueOf(number(p, "rad"));
                zone.label = opt(p, "label", zone.label);
                zone.address = opt(p, "address", zone.address);
                return map("safezone_list", w.safeZones);
            case "DELETE settings/safezone":
                w = guarded(r);
                w.safeZones.remove(safeZone(w, p));
                return map("safezone_list", w.safeZones);
            case "POST settings/wifi":
                w = guarded(r);
                Watch.Wifi wifi = wifi(w, req(p, "ssid"));
                if (wifi == null) {
                    wifi = new Watch.Wifi();
                    wifi.id = String.valueOf(s.nextId());
                    wifi.deviceId = w.deviceId;
                    wifi.ssid = p.get("ssid");
                    w.wifis.add(wifi);
                }
                wifi.password = opt(p, "password", "");
                wifi.state = w.reachable(System.currentTimeMillis()) ? "1" : "0";
                return map("wifi_list", w.wifis);
            case "PUT settings/wifi":
                w = guarded(r);
                wifi = wifi(w, req(p, "ssid"));
                if (wifi == null) throw ApiError.notFound("The watch has no such Wi-Fi network");
                wifi.password = opt(p, "password", wifi.password);
                wifi.state = w.reachable(System.currentTimeMillis()) ? "1" : "0";
                return map("wifi_list", w.wifis);
            case "DELETE settings/wifi":
                w = guarded(r);
                wifi = wifi(w, req(p, "ssid"));
                if (wifi == null) throw ApiError.notFound("The watch has no such Wi-Fi network");
                w.wifis.remove(wifi);
                return map("wifi_list", w.wifis);
            case "PUT settings/autoAnswer":
                guarded(r).autoAnswer = flag(p, "state");
                return success(true);
            case "PUT settings/deviceAvatar":
                w = guarded(r);
                w.iconUrl = storeFile(r, upload(r));
                return map("url", w.iconUrl);
            case "PATCH settings/device": return setDeviceInfo(r);
            case "POST settings/grantMode":
                w = adminOf(r);
                if (w.expectMode.isEmpty()) throw ApiError.notFound("The watch asked for no mode change");
                String grant = req(p, "state");
                if (!grant.equals("1") && !grant.equals("2")) throw ApiError.badRequest("state must be 1 or 2");
                if (grant.equals("1")) w.mode = w.expectMode;
                w.expectMode = "";
                return success(true);
            case "PUT settings/ats":
                w = guarded(r);
                String ats = req(p, "state");
                if (!Arrays.asList("0", "1", "2", "-1").contains(ats)) throw ApiError.badRequest("Unknown ats state");
                w.atsLss = ats;
                w.tamper = 0;
                return success(true);
            case "PATCH settings/flightMode":
                w = guarded(r);
                long expire = number(p, "expire");
                w.flightModeUntil = expire == 0 ? 0 : System.currentTimeMillis() + expire * 1000;
                return success(true);
            case "GET chat/unreadMessages": return unreadMessages(p, a);
            case "DELETE chat/deviceBadge":
                w = guarded(r);
                int cleared = 0;
                for (Watch.ChatMessage message : w.messages) if (message.unreadBy.remove(a.qid)) cleared++;
                w.sos = 0;
                return map("code", "0", "msg", "success", "data", String.valueOf(cleared));
            case "POST chat/text": return send(r, "chat_text", req(p, "content"), null);
            case "POST chat/emoticon": return send(r, "chat_emoticon", req(p, "emoticon_id"), null);
            case "POST chat/image": return send(r, "chat_image", "", upload(r));
            case "POST chat/voice": return send(r, "chat_voice", "", upload(r));
            case "GET chat/image": return media(a, p, "chat_image");
            case "GET chat/voice": return media(a, p, "chat_voice");
            case "POST command/shutdown": return command(guarded(r), "shutdown");
            case "POST command/reboot": return command(guarded(r), "reboot");
            case "POST command/beep": return command(guarded(r), "beep " + number(p, "duration"));
            case "POST command/flash": return command(guarded(r), "flash " + number(p, "duration"));
            case "POST locate":
                w = locatable(r);
                w.fix.time = System.currentTimeMillis();
                s.pushLocation(w, a, 1);
                return success(true);
            case "POST locate/track":
                w = locatable(r);
                w.trackers.put(a.qid, System.currentTimeMillis() + TRACKING_SECONDS * 1000);
                s.pushLocation(w, a, 11);
                return map("expire_in", String.valueOf(TRACKING_SECONDS));
            default: throw ApiError.notFound("Unknown endpoint " + r.route);
        }
    }

    // Derives the request's key and iv as the app did, and decrypts p (JSON followed by its md5).
    private void open(Request r) throws ApiError {
        String timestamp = r.query.get("timestamp");
        String seed = r.query.get("seed");
        if (timestamp == null || seed == null || r.query.get("p") == null) {
            throw ApiError.badRequest("timestamp, seed and p are required");
        }
        try {
            if (PRE_LOGIN.contains(r.route)) {
                r.crypto = ApiCrypto.preLogin(r.query.get("id"), timestamp, seed);
            } else {
                String token = r.query.get("token");
                String[] session = token == null ? null : s.sessions.get(token);
                if (session == null) throw new ApiError(200, ApiError.TOKEN_EXPIRED, "Token expired");
                r.account = s.accountByQid(session[0]);
                r.crypto = ApiCrypto.postLogin(token, session[1], session[0], timestamp, seed);
            }
            String plain = new String(r.crypto.decrypt(r.query.get("p")), StandardCharsets.UTF_8);
            String json = plain.substring(0, plain.length() - 32);
            if (!ApiCrypto.md5(json).equals(plain.substring(json.length()))) throw ApiError.badRequest("p fails its md5");
            r.p = WatchServiceServer.GSON.fromJson(json, STRING_MAP);
        } catch (NullPointerException | IndexOutOfBoundsException | IllegalArgumentException | JsonSyntaxException
                | GeneralSecurityException e) {
            throw ApiError.badRequest("Cannot read the request: " + e);
        }
    }

    private Object verificationCode(Map<String, String> p) throws ApiError {
        Account account = s.account(req(p, "country_code"), req(p, "phone_number"));
        String purpose = req(p, "purpose");
        if (!purpose.equals("register") && !purpose.equals("reset")) throw ApiError.badRequest("Unknown purpose");
        boolean send = purpose.equals("register") == (account == null);
        if (send) s.issueCode(p.get("country_code"), p.get("phone_number"));
        return map("is_registered", account == null ? "0" : "1", "is_sent", send ? "1" : "0", "ttl", "60");
    }

    private void checkCode(Map<String, String> p) throws ApiError {
        String key = req(p, "country_code") + " " + req(p, "phone_number");
        if (!req(p, "verify_code").equals(s.codes.get(key))) throw new ApiError(400, 1005, "Wrong verification code");
        if (!req(p, "password").equals(req(p, "password_confirm"))) {
            throw new ApiError(400, 1006, "The passwords do not match");
        }
        s.codes.remove(key);
    }

    private Object register(Map<String, String> p) throws ApiError {
        if (s.account(req(p, "country_code"), req(p, "phone_number")) != null) {
            return map("already_registered", "1", "register_success", "0",
                    "user_info", map("token", "", "secret", "", "user_info", userInfo(null)));
        }
        checkCode(p);
        Account account = s.addAccount(p.get("country_code"), p.get("phone_number"), p.get("password"));
        account.userLang = opt(p, "user_lang", "");
        account.timeZone = opt(p, "time_zone", "");
        Map<String, Object> session = session(account);
        session.put("user_info", userInfo(account));
        return map("already_registered", "0", "register_success", "1", "user_info", session);
    }

    private Object login(Map<String, String> p) throws ApiError {
        Account account = s.account(req(p, "country_code"), req(p, "phone_number"));
        if (account == null) throw new ApiError(404, 1004, "This account does not exist");
        if (!req(p, "password").equals(account.password)) throw new ApiError(400, 1003, "Wrong password");
        account.userLang = opt(p, "user_lang", account.userLang);
        account.timeZone = opt(p, "time_zone", account.timeZone);
        Map<String, Object> session = session(account);
        session.put("user_info", userInfo(account));
        return session;
    }

    private Map<String, Object> session(Account account) {
        String token = s.hex(32);
        String secret = s.hex(32);
        s.sessions.put(token, new String[] {account.qid, secret});
        return map("token", token, "secret", secret);
    }

    private Object resetPassword(Map<String, String> p) throws ApiError {
        Account account = s.account(req(p, "country_code"), req(p, "phone_number"));
        if (account == null) return map("already_registered", "0", "reset_success", "0");
        checkCode(p);
        account.password = p.get("password");
        return map("already_registered", "1", "reset_success", "1");
    }

    private Object countryCodes(Map<String, String> p) {
        Locale language = new Locale(opt(p, "language", "en"));
        PhoneNumberUtil phoneNumbers = PhoneNumberUtil.getInstance();
        List<Map<String, Object>> countries = new ArrayList<>();
        for (String region : phoneNumbers.getSupportedRegions()) {
            String name = new Locale("", region).getDisplayCountry(language);
            countries.add(map("name", name, "code", String.valueOf(phoneNumbers.getCountryCodeForRegion(region)),
                    "abbr", region));
        }
        Collator collator = Collator.getInstance(language);
        countries.sort((one, other) -> collator.compare(one.get("name"), other.get("name")));
        return map("country_codes", countries);
    }

    private static Map<String, Object> userInfo(Account account) {
        return map("qid", account == null ? "" : account.qid,
                "nick_name", account == null ? "" : account.nickName,
                "icon_url", account == null ? "" : account.iconUrl,
                "email", "",
                "country_code", account == null ? "" : account.countryCode,
                "phone_number", account == null ? "" : account.phoneNumber,
                "user_lang", account == null ? "" : account.userLang,
                "time_zone", account == null ? "" : account.timeZone);
    }

    private Watch byQr(Map<String, String> p) throws ApiError {
        String qr = req(p, "qr");
        String t = opt(p, "t", "");
        for (Watch watch : s.watches) {
            if ((watch.qr.equals(qr) || watch.qrText.equals(qr)) && (t.isEmpty() || t.equals(watch.t))) return watch;
        }
        throw new ApiError(404, 1007, "This QR code is not a known watch");
    }

    private Object deviceState(Watch w, Account a) {
        String state = w.guardian(a.qid) != null ? "3" : s.followRequest(w, a.qid) != null ? "4" : w.state;
        Map<String, Object> reply = map("device_state", state, "flag", s.admin(w) == null ? "0" : "1");
        if (!w.phoneNumber.isEmpty()) {
            reply.put("pn", w.phoneNumber);
            reply.put("country_code", w.countryCode);
        }
        reply.put("device_type", w.deviceType);
        return reply;
    }

    private Watch guarded(Request r) throws ApiError {
        Watch w = s.watch(req(r.p, "device_id"));
        if (w == null) throw ApiError.notFound("Unknown watch");
        if (w.guardian(r.account.qid) == null) throw new ApiError(403, 1008, "This watch is not linked to your account");
        return w;
    }

    private Watch adminOf(Request r) throws ApiError {
        Watch w = guarded(r);
        if (!"1".equals(w.guardian(r.account.qid).isAdmin)) {
            throw new ApiError(403, 1008, "Only the watch's guardian can do this");
        }
        return w;
    }

    private Map<String, Object> device(Watch w, Account a) {
        Watch.Contact me = w.guardian(a.qid);
        Account admin = s.admin(w);
        LocalDate today = LocalDate.now();
        int badge = 0;
        for (Watch.ChatMessage message : w.messages) if (message.unreadBy.contains(a.qid)) badge++;
        Map<String, Object> device = map("device_id", w.deviceId, "active_time", w.activeTime,
                "country_code", w.countryCode, "phone_number", w.phoneNumber,
                "device_timezone", admin == null ? "" : admin.timeZone, "device_type", w.deviceType, "imei", w.imei,
                "qr", w.qr, "ver", w.ver, "cor_name", me.corName, "is_admin", me.isAdmin, "icon_url", w.iconUrl,
                "name", w.name, "device_type_name", typeName(w.deviceType));
        device.put("safezone_list", w.safeZones);
        device.put("alarm_list", alarmsOn(w, today));
        device.put("step_info", stepInfo(w, today));
        device.put("silence_list", w.schoolModes);
        device.put("wifi_list", w.wifis);
        device.put("location", location(w, today));
        device.put("module_x", map("mode", w.mode, "config", map("ats_lss", w.atsLss, "auto_answer", w.autoAnswer)));
        device.put("follow_request_num", w.followRequests.size());
        device.put("badge", badge);
        device.put("important_message", map("sos", w.sos, "tamper", w.tamper,
                "change_mode_req", w.expectMode.isEmpty() ? 0 : 1));
        return device;
    }

    private static String typeName(String deviceType) {
        switch (deviceType) {
            case "600":
            case "601": return "Kids watch";
            case "604": return "Multi-mode tracker";
            case "606": return "X4";
            case "608": return "XGO2";
            default: return "Watch";
        }
    }

    // The last position the watch reported; without one, addr stays out (the app shows "no location").
    private static Map<String, Object> location(Watch w, LocalDate today) {
        Watch.Fix fix = w.fix;
        Watch.SafeZone zone = null;
        if (fix != null) {
            for (Watch.SafeZone candidate : w.safeZones) {
                if (WatchServiceServer.inside(fix, candidate)) {
                    zone = candidate;
                    break;
                }
            }
        }
        int[] steps = steps(w, today);
        Map<String, Object> location = map("time", fix == null ? 0L : fix.time, "lat", fix == null ? 0.0 : fix.lat,
                "lng", fix == null ? 0.0 : fix.lng, "rad", fix == null ? 0 : fix.rad, "country", "",
                "country_abbr", "", "province", "", "city", "");
        if (fix != null) location.put("addr", fix.addr);
        location.put("poi", "");
        location.put("battery", w.battery);
        location.put("is_adjusted", 0);
        location.put("step", steps[0]);
        location.put("distance", steps[1]);
        location.put("safezone_id", zone == null ? 0 : Integer.parseInt(zone.id));
        location.put("safezone_label", zone == null ? "" : zone.label);
        location.put("locate_type", fix == null ? "" : fix.locateType);
        location.put("is_charging", 0);
        return location;
    }

    private static int[] steps(Watch w, LocalDate day) {
        int[] steps = w.steps.get(day.toString());
        return steps == null ? new int[3] : steps;
    }

    private static Map<String, Object> stepInfo(Watch w, LocalDate day) {
        int[] steps = steps(w, day);
        return map("distance", steps[1], "step", steps[0], "target_step", w.targetStep, "calorie", steps[2]);
    }

    private Map<String, Object> contacts(Watch w) {
        return map("contacts", w.contacts, "contact_limit", CONTACT_LIMIT, "follow_request", w.followRequests);
    }

    private Object addContact(Watch w, Map<String, String> p) throws ApiError {
        if (w.contacts.size() >= CONTACT_LIMIT) throw new ApiError(400, 1012, "The watch's contact list is full");
        Watch.Contact contact = new Watch.Contact();
        contact.id = String.valueOf(s.nextId());
        contact.corName = req(p, "cor_name");
        contact.countryCode = req(p, "country_code");
        contact.phoneNumber = req(p, "phone_number");
        contact.isEmergency = opt(p, "is_emergency", "0");
        contact.iconUrl = opt(p, "avatar_url", "");
        w.contacts.add(contact);
        return contacts(w);
    }

    private static Watch.Contact contact(Watch w, Map<String, String> p) throws ApiError {
        String id = req(p, "id");
        for (Watch.Contact contact : w.contacts) if (contact.id.equals(id)) return contact;
        throw ApiError.notFound("The watch has no such contact");
    }

    // A contact with an account is a guardian: removing it unlinks that account; the last one frees the watch.
    private static void remove(Watch w, Watch.Contact contact) {
        w.contacts.remove(contact);
        if (contact.qid.isEmpty()) return;
        w.trackers.remove(contact.qid);
        for (Watch.ChatMessage message : w.messages) message.unreadBy.remove(contact.qid);
        if (w.guardians().isEmpty()) w.reset();
    }

    private Object setDeviceInfo(Request r) throws ApiError {
        Map<String, String> p = r.p;
        Watch w;
        if (p.containsKey("device_id")) {
            w = guarded(r);
        } else {
            w = byQr(p);
            if (w.guardian(r.account.qid) == null && !w.guardians().isEmpty()) {
                throw new ApiError(403, 1008, "This watch is not linked to your account");
            }
        }
        w.name = opt(p, "name", w.name);
        w.phoneNumber = opt(p, "phone_number", w.phoneNumber);
        w.countryCode = opt(p, "country_code", w.countryCode);
        return map("phone_number", w.phoneNumber, "country_code", w.countryCode);
    }

    private Object alarms(Watch w, Map<String, String> p) throws ApiError {
        return map("alarm_list", alarmsOn(w, date(p, "resp_date")));
    }

    // An alarm without weekdays rings once, on its start date; one with weekdays rings on those days from its
    // start date to its end date (open when empty).
    private static List<Watch.Alarm> alarmsOn(Watch w, LocalDate day) {
        List<Watch.Alarm> alarms = new ArrayList<>();
        for (Watch.Alarm alarm : w.alarms) {
            LocalDate start = LocalDate.parse(alarm.startDate);
            boolean rings = alarm.weekday.indexOf('1') < 0 ? day.equals(start)
                    : !day.isBefore(start) && (alarm.endDate.isEmpty() || !day.isAfter(LocalDate.parse(alarm.endDate)))
                    && alarm.weekday.charAt(day.getDayOfWeek().getValue() % 7) == '1';
            if (rings) alarms.add(alarm);
        }
        return alarms;
    }

    private static void setAlarm(Watch.Alarm alarm, Map<String, String> p) throws ApiError {
        alarm.alarmName = req(p, "alarm_name");
        alarm.alarmTime = String.valueOf(minutes(p, "alarm_time"));
        alarm.startDate = date(p, "start_date").toString();
        alarm.endDate = opt(p, "end_date", "").isEmpty() ? "" : date(p, "end_date").toString();
        alarm.weekday = weekday(p);
    }

    private static Watch.Alarm alarm(Watch w, Map<String, String> p) throws ApiError {
        String id = req(p, "alarm_id");
        for (Watch.Alarm alarm : w.alarms) if (alarm.id.equals(id)) return alarm;
        throw ApiError.notFound("The watch has no such alarm");
    }

    private static Watch.SchoolMode schoolMode(Watch w, Map<String, String> p) throws ApiError {
        String id = req(p, "school_mode_id");
        for (Watch.SchoolMode mode : w.schoolModes) if (mode.id.equals(id)) return mode;
        throw ApiError.notFound("The watch has no such school mode period");
    }

    private static Watch.SafeZone safeZone(Watch w, Map<String, String> p) throws ApiError {
        String id = req(p, "safezone_id");
        for (Watch.SafeZone zone : w.safeZones) if (zone.id.equals(id)) return zone;
        throw ApiError.notFound("The watch has no such safety zone");
    }

    private static Watch.Wifi wifi(Watch w, String ssid) {
        for (Watch.Wifi wifi : w.wifis) if (wifi.ssid.equals(ssid)) return wifi;
        return null;
    }

    private Object unreadMessages(Map<String, String> p, Account a) throws ApiError {
        long after = p.containsKey("last_msgid") ? number(p, "last_msgid") : 0;
        int max = p.containsKey("max_len") ? (int) number(p, "max_len") : Integer.MAX_VALUE;
        List<Map<String, Object>> messages = new ArrayList<>();
        for (Watch w : s.watches) {
            for (Watch.ChatMessage message : w.messages) {
                if (message.msgId > after && message.unreadBy.contains(a.qid)) {
                    messages.add(s.messageJson(w, message, a.qid));
                }
            }
        }
        messages.sort(Comparator.comparing(message -> (Long) message.get("msg_id")));
        return map("message_list", messages.subList(0, Math.min(max, messages.size())));
    }

    private Object send(Request r, String type, String text, byte[] media) throws ApiError {
        Watch w = guarded(r);
        Watch.ChatMessage message = new Watch.ChatMessage();
        message.msgId = s.nextId();
        message.msgType = type;
        message.sender = r.account.qid;
        message.senderName = r.account.nickName;
        message.senderIcon = r.account.iconUrl;
        message.time = System.currentTimeMillis();
        if (type.equals("chat_emoticon")) message.emoticonId = text;
        else message.text = text;
        message.media = media;
        if (type.equals("chat_voice") && r.p.containsKey("duration")) {
            message.duration = String.valueOf(number(r.p, "duration"));
        }
        w.messages.add(message);
        return map("msg_id", message.msgId);
    }

    private Object media(Account a, Map<String, String> p, String type) throws ApiError {
        long id = number(p, "msg_id");
        for (Watch w : s.watches) {
            if (w.guardian(a.qid) == null) continue;
            for (Watch.ChatMessage message : w.messages) {
                if (message.msgId == id && message.msgType.equals(type)) return message.media;
            }
        }
        throw ApiError.notFound("No such message");
    }

    private static Object command(Watch w, String command) {
        boolean reachable = w.reachable(System.currentTimeMillis());
        if (reachable) {
            w.commands.add(command);
            if (command.equals("shutdown")) w.on = false;
        }
        return success(reachable);
    }

    private Watch locatable(Request r) throws ApiError {
        Watch w = guarded(r);
        if (!w.reachable(System.currentTimeMillis()) || w.fix == null) {
            throw new ApiError(400, 1018, "The watch cannot refresh its location now");
        }
        return w;
    }

    private byte[] upload(Request r) throws ApiError {
        String hash = req(r.p, "hash");
        byte[] bytes;
        try {
            bytes = r.crypto.decrypt(r.body);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw ApiError.badRequest("Cannot decrypt the uploaded file");
        }
        if (!ApiCrypto.md5(bytes).equalsIgnoreCase(hash)) throw ApiError.badRequest("The file does not match its hash");
        return bytes;
    }

    private String storeFile(Request r, byte[] bytes) {
        String name = s.nextId() + ".png";
        s.files.put(name, bytes);
        return "https://" + r.host + "/files/" + name;
    }

    private static Map<String, Object> success(boolean success) {
        return map("success", success ? "1" : "0");
    }

    private static String req(Map<String, String> p, String name) throws ApiError {
        String value = p.get(name);
        if (value == null || value.isEmpty()) throw ApiError.badRequest(name + " is required");
        return value;
    }

    private static String opt(Map<String, String> p, String name, String fallback) {
        String value = p.get(name);
        return value == null ? fallback : value;
    }

    private static String flag(Map<String, String> p, String name) throws ApiError {
        String value = req(p, name);
        if (!value.equals("0") && !value.equals("1")) throw ApiError.badRequest(name + " must be 0 or 1");
        return value;
    }

    private static long number(Map<String, String> p, String name) throws ApiError {
        try {
            return Long.parseLong(req(p, name).trim());
        } catch (NumberFormatException e) {
            throw ApiError.badRequest(name + " must be a whole number");
        }
    }

    private static long minutes(Map<String, String> p, String name) throws ApiError {
        long minutes = number(p, name);
        if (minutes < 0 || minutes >= 24 * 60) throw ApiError.badRequest(name + " must be minutes of a day");
        return minutes;
    }

    private static String coordinate(Map<String, String> p, String name, double limit) throws ApiError {
        String value = req(p, name);
        if (!value.matches("-?\\d+(\\.\\d+)?([eE]-?\\d+)?") || Math.abs(Double.parseDouble(value)) > limit) {
            throw ApiError.badRequest(name + " must be a coordinate");
        }
        return value;
    }

    private static String weekday(Map<String, String> p) throws ApiError {
        String weekday = req(p, "weekday");
        if (!weekday.matches("[01]{7}")) throw ApiError.badRequest("weekday must be seven 0/1 flags");
        return weekday;
    }

    private static LocalDate date(Map<String, String> p, String name) throws ApiError {
        try {
            return LocalDate.parse(req(p, name));
        } catch (DateTimeParseException e) {
            throw ApiError.badRequest(name + " must be a yyyy-MM-dd date");
        }
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }
}

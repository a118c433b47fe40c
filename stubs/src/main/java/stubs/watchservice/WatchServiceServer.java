// Stand-in for the watch service behind BuildConfig.HOST: an HTTPS server on this machine that speaks the app's
// API (ApiHandler, Endpoints) and keeps accounts and watches in memory. Its public methods are what a run or a
// test does in place of the world outside the app: read the SMS code, make a watch as the factory does, act as a
// watch or as another parent, and take the pushes the service would send to a phone.
package stubs.watchservice;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class WatchServiceServer {
    static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    private static final String KEY_STORE = "/stubs/watchservice/server.p12";
    private static final char[] KEY_STORE_PASSWORD = "watchservice".toCharArray();
    private static WatchServiceServer running;

    final List<Account> accounts = new ArrayList<>();
    final Map<String, String[]> sessions = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final List<Watch> watches = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long lastId;
    private boolean printCodes;
    private HttpsServer server;

    private WatchServiceServer() {
    }

    public static synchronized WatchServiceServer start(InetSocketAddress address) throws IOException, GeneralSecurityException {
        if (running != null) return running;
        WatchServiceServer service = new WatchServiceServer();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = WatchServiceServer.class.getResourceAsStream(KEY_STORE)) {
            keyStore.load(in, KEY_STORE_PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, KEY_STORE_PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        service.server = HttpsServer.create(address, 0);
        service.server.setHttpsConfigurator(new HttpsConfigurator(tls));
        service.server.createContext("/", new ApiHandler(service));
        service.server.start();
        running = service;
        return service;
    }

    public void stop() {
        synchronized (WatchServiceServer.class) {
            server.stop(0);
            if (running == this) running = null;
        }
    }

    public static void main(String[] args) throws Exception {
        WatchServiceServer service = start(new InetSocketAddress(args.length > 0 ? Integer.parseInt(args[0]) : 443));
        service.printCodes = true;
        System.out.println("Watch service stand-in listening on port " + service.server.getAddress().getPort());
        for (int i = 1; i < args.length; i++) {
            String[] watch = args[i].split(",");
            System.out.println("Watch QR text: " + service.makeWatch(watch[0], watch[1], watch[2]).qrText);
        }
    }

    // The verification code last issued for this phone, as the SMS would hand it over (null if none).
    public synchronized String verificationCode(String countryCode, String phoneNumber) {
        return codes.get(countryCode + " " + phoneNumber);
    }

    public synchronized Account account(String countryCode, String phoneNumber) {
        for (Account account : accounts) {
            if (account.countryCode.equals(countryCode) && account.phoneNumber.equals(phoneNumber)) return account;
        }
        return null;
    }

    // Another parent's account, registered with their own phone.
    public synchronized Account registerAccount(String countryCode, String phoneNumber, String password) {
        return addAccount(countryCode, phoneNumber, ApiCrypto.md5(password));
    }

    Account addAccount(String countryCode, String phoneNumber, String passwordMd5) {
        Account account = new Account(hex(16), countryCode, phoneNumber, passwordMd5);
        accounts.add(account);
        return account;
    }

    // A watch as the factory makes it; its qrText is what the app's scanner reads.
    public synchronized Watch makeWatch(String qr, String deviceType, String imei) {
        String t = "608".equals(deviceType) ? "XGO2" : imei;
        String qrText = "https://bind.vendor.example/?qr=" + qr + "&t=" + t + "&c=" + System.currentTimeMillis();
        Watch watch = new Watch(hex(12), qr, qrText, t, deviceType, imei);
        watches.add(watch);
        return watch;
    }

    public synchronized Watch watch(String deviceId) {
        for (Watch watch : watches) if (watch.deviceId.equals(deviceId)) return watch;
        return null;
    }

    // The pushes the service has sent to this phone's account since the last call, oldest first.
    public synchronized List<Map<String, String>> takePushes(String countryCode, String phoneNumber) {
        Account account = account(countryCode, phoneNumber);
        List<Map<String, String>> pushes = new ArrayList<>(account.pushes);
        account.pushes.clear();
        return pushes;
    }

    // Another parent scans the watch: binds it as admin, or asks its admin to follow it. Returns proc_state.
    public synchronized String bind(String deviceId, String countryCode, String phoneNumber) throws ApiError {
        return bind(watch(deviceId), account(countryCode, phoneNumber));
    }

    // The watch's admin, on another phone, accepts this phone's follow request.
    public synchronized void acceptFollow(String deviceId, String countryCode, String phoneNumber) throws ApiError {
        acceptFollow(watch(deviceId), account(countryCode, phoneNumber).qid);
    }

    public synchronized void reportLocation(String deviceId, double lat, double lng, int rad, String locateType,
                                            String addr) {
        Watch watch = watch(deviceId);
        long now = System.currentTimeMillis();
        Watch.Fix last = watch.fix;
        Watch.Fix fix = new Watch.Fix();
        fix.lat = lat;
        fix.lng = lng;
        fix.rad = rad;
        fix.locateType = locateType;
        fix.addr = addr;
        fix.time = now;
        watch.fix = fix;
        watch.on = true;
        if (watch.reachable(now)) for (Watch.Wifi wifi : watch.wifis) wifi.state = "1";
        for (Watch.SafeZone zone : watch.safeZones) {
            boolean inside = inside(fix, zone);
            if (inside == (last != null && inside(last, zone))) continue;
            for (Account guardian : guardians(watch)) {
                Map<String, Object> content = notification(watch, guardian, inside ? "arrive" : "leave");
                content.put("safezone_id", zone.id);
                content.put("safezone_name", zone.label);
                push(guardian, content);
            }
        }
        for (Map.Entry<String, Long> tracker : watch.trackers.entrySet()) {
            if (tracker.getValue() > now) pushLocation(watch, accountByQid(tracker.getKey()), 11);
        }
    }

    public synchronized void reportSteps(String deviceId, String date, int steps, int distance, int calorie) {
        watch(deviceId).steps.put(date, new int[] {steps, distance, calorie});
    }

    // A chat message the watch sends to its guardians: msgType chat_text (text), chat_emoticon (text = emoticon
    // id), chat_image or chat_voice (media bytes, duration in seconds).
    public synchronized long watchMessage(String deviceId, String msgType, String text, byte[] media, int duration) {
        Watch watch = watch(deviceId);
        Watch.ChatMessage message = new Watch.ChatMessage();
        message.msgId = nextId();
        message.msgType = msgType;
        message.sender = watch.deviceId;
        message.senderName = watch.name;
        message.senderIcon = watch.iconUrl;
        message.fromDevice = true;
        message.time = System.currentTimeMillis();
        if ("chat_emoticon".equals(msgType)) message.emoticonId = text;
        else if (text != null) message.text = text;
        message.media = media;
        message.duration = String.valueOf(duration);
        watch.messages.add(message);
        for (Account guardian : guardians(watch)) {
            message.unreadBy.add(guardian.qid);
            push(guardian, messageJson(watch, message, guardian.qid));
        }
        return message.msgId;
    }

    public synchronized void sos(String deviceId) {
        Watch watch = watch(deviceId);
        watch.sos++;
        for (Account guardian : guardians(watch)) push(guardian, notification(watch, guardian, "sos"));
    }

    // The watch is taken off: the guardians are alerted when its tamper alarm is on (ats state 2 or -1).
    public synchronized void tamper(String deviceId) {
        Watch watch = watch(deviceId);
        if (!"2".equals(watch.atsLss) && !"-1".equals(watch.atsLss)) return;
        watch.tamper++;
        for (Account guardian : guardians(watch)) push(guardian, notification(watch, guardian, "tamper"));
    }

    public synchronized void lowPower(String deviceId, int battery) {
        Watch watch = watch(deviceId);
        watch.battery = battery;
        for (Account guardian : guardians(watch)) push(guardian, notification(watch, guardian, "low_power"));
    }

    // The watch asks its admins to switch to another mode (module_x mode: 1 cycle, 2 asset, 3 kid, 4 pet).
    public synchronized void requestModeChange(String deviceId, String expectMode) {
        Watch watch = watch(deviceId);
        watch.expectMode = expectMode;
        for (Watch.Contact admin : watch.guardians()) {
            if ("1".equals(admin.isAdmin)) {
                Account account = accountByQid(admin.qid);
                push(account, notification(watch, account, "change_mode_req"));
            }
        }
    }

    // Two watches made friends on the watches themselves: each lists the other with member_group 2.
    public synchronized void addFriend(String deviceId, String friendDeviceId) {
        Watch watch = watch(deviceId);
        Watch friend = watch(friendDeviceId);
        watch.contacts.add(friendContact(friend));
        friend.contacts.add(friendContact(watch));
    }

    private Watch.Contact friendContact(Watch friend) {
        Watch.Contact contact = new Watch.Contact();
        contact.id = String.valueOf(nextId());
        contact.countryCode = friend.countryCode;
        contact.phoneNumber = friend.phoneNumber;
        contact.corName = friend.name;
        contact.iconUrl = friend.iconUrl;
        contact.memberGroup = 2;
        return contact;
    }

    String bind(Watch watch, Account account) throws ApiError {
        if (watch.guardian(account.qid) != null) {
            throw new ApiError(400, 1009, "This watch is already linked to your account");
        }
        Account admin = admin(watch);
        if (admin == null) {
            if (watch.activeTime.isEmpty()) watch.activeTime = String.valueOf(System.currentTimeMillis());
            addGuardian(watch, account, "1");
            return "1";
        }
        if (followRequest(watch, account.qid) == null) {
            Watch.FollowRequest request = new Watch.FollowRequest();
            request.id = String.valueOf(nextId());
            request.qid = account.qid;
            request.countryCode = account.countryCode;
            request.phoneNumber = account.phoneNumber;
            request.corName = account.contactName();
            request.iconUrl = account.iconUrl;
            request.deviceId = watch.deviceId;
            watch.followRequests.add(request);
        }
        return "2";
    }

    void acceptFollow(Watch watch, String followerQid) throws ApiError {
        Watch.FollowRequest request = followRequest(watch, followerQid);
        if (request == null) throw ApiError.notFound("No follow request from this account");
        watch.followRequests.remove(request);
        Account follower = accountByQid(followerQid);
        addGuardian(watch, follower, "0");
        push(follower, notification(watch, follower, "watch_bind"));
    }

    private void addGuardian(Watch watch, Account account, String isAdmin) {
        Watch.Contact contact = new Watch.Contact();
        contact.id = String.valueOf(nextId());
        contact.qid = account.qid;
        contact.countryCode = account.countryCode;
        contact.phoneNumber = account.phoneNumber;
        contact.corName = account.contactName();
        contact.iconUrl = account.iconUrl;
        contact.isAdmin = isAdmin;
        watch.contacts.add(contact);
    }

    Watch.FollowRequest followRequest(Watch watch, String qid) {
        for (Watch.FollowRequest request : watch.followRequests) if (request.qid.equals(qid)) return request;
        return null;
    }

    Account admin(Watch watch) {
        for (Watch.Contact contact : watch.guardians()) {
            if ("1".equals(contact.isAdmin)) return accountByQid(contact.qid);
        }
        return null;
    }

    List<Account> guardians(Watch watch) {
        List<Account> guardians = new ArrayList<>();
        for (Watch.Contact contact : watch.guardians()) guardians.add(accountByQid(contact.qid));
        return guardians;
    }

    Account accountByQid(String qid) {
        for (Account account : accounts) if (account.qid.equals(qid)) return account;
        return null;
    }

    static boolean inside(Watch.Fix fix, Watch.SafeZone zone) {
        double lat1 = Math.toRadians(fix.lat);
        double lat2 = Math.toRadians(Double.parseDouble(zone.lat));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(Double.parseDouble(zone.lng) - fix.lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a)) <= Double.parseDouble(zone.rad);
    }

    void pushLocation(Watch watch, Account account, int reason) {
        Map<String, Object> content = notification(watch, account, "location_update");
        content.put("reason", reason);
        content.put("time", watch.fix.time);
        push(account, content);
    }

    // The content of a push of FirebaseNotificationResponse's shape, from the watch's current state.
    Map<String, Object> notification(Watch watch, Account to, String type) {
        Watch.Fix fix = watch.fix;
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("addr", fix == null ? "" : fix.addr);
        content.put("city", "");
        content.put("country", "");
        content.put("province", "");
        content.put("country_abbr", "");
        content.put("device_id", watch.deviceId);
        content.put("is_charging", "0");
        content.put("lat", fix == null ? 0.0 : fix.lat);
        content.put("lng", fix == null ? 0.0 : fix.lng);
        content.put("locate_type", fix == null ? "" : fix.locateType);
        content.put("msg_id", String.valueOf(nextId()));
        content.put("msg_type", type);
        content.put("poi", "");
        content.put("rad", fix == null ? 0 : fix.rad);
        content.put("receiver", to.qid);
        content.put("sender", watch.deviceId);
        content.put("sender_icon", watch.iconUrl);
        content.put("sender_name", watch.name);
        content.put("time", System.currentTimeMillis());
        content.put("reason", 0);
        content.put("safezone_id", "");
        content.put("safezone_name", "");
        content.put("device_name", watch.name);
        content.put("expect_mode", watch.expectMode);
        content.put("result_mode", watch.mode);
        return content;
    }

    // A chat message in MessageResponse's shape, as one guardian receives it.
    Map<String, Object> messageJson(Watch watch, Watch.ChatMessage message, String qid) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("battery", String.valueOf(watch.battery));
        json.put("device_id", watch.deviceId);
        json.put("msg_id", message.msgId);
        json.put("msg_type", message.msgType);
        json.put("receiver", message.fromDevice ? qid : watch.deviceId);
        json.put("sender", message.sender);
        json.put("sender_icon", message.senderIcon);
        json.put("sender_name", message.senderName);
        json.put("text", message.text);
        json.put("time", message.time);
        json.put("emoticon_id", message.emoticonId);
        json.put("voice_key", "chat_voice".equals(message.msgType) ? String.valueOf(message.msgId) : "");
        json.put("image_key", "chat_image".equals(message.msgType) ? String.valueOf(message.msgId) : "");
        json.put("duration", message.duration);
        json.put("device_type", watch.deviceType);
        json.put("mode", watch.mode);
        json.put("fromDevice", message.fromDevice);
        return json;
    }

    /**
     * Nothing leaves the process: each push is kept as a one-entry map whose "content" key holds
     * the JSON text, in the account's list that takePushes drains, where the real service would
     * send it to the phone.
     */
    private void push(Account to, Map<String, Object> content) {
        to.pushes.add(Collections.singletonMap("content", GSON.toJson(content)));
    }

    /**
     * No SMS is sent. The six-digit code is only stored under the country code, a space and the
     * phone number, and it is printed when the server was started from main, so a run reads it
     * through verificationCode instead.
     */
    void issueCode(String countryCode, String phoneNumber) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(countryCode + " " + phoneNumber, code);
        if (printCodes) System.out.println("Verification code for +" + countryCode + " " + phoneNumber + ": " + code);
    }

    long nextId() {
        return ++lastId;
    }

    String hex(int length) {
        StringBuilder hex = new StringBuilder();
        while (hex.length() < length) hex.append(Integer.toHexString(random.nextInt(16)));
        return hex.toString();
    }
}

// Stand-in for a watch as the watch service keeps it: the factory record (QR text, type, IMEI) and what the
// watch reported and the guardians set. Nested classes are serialized as the app's API models read them.
package stubs.watchservice;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Watch {
    public final String deviceId;
    public final String qr;
    public final String qrText;
    public final String t;
    public final String deviceType;
    public final String imei;
    public String state = "1";
    public String phoneNumber = "";
    public String countryCode = "";
    public String name = "";
    public String iconUrl = "";
    public String activeTime = "";
    public String ver = "";
    public String mode = "3";
    public String atsLss = "0";
    public String autoAnswer = "0";
    public String expectMode = "";
    public boolean on = true;
    public long flightModeUntil;
    public int battery = 100;
    public int sos;
    public int tamper;
    public Fix fix;
    public int targetStep;
    public final Map<String, int[]> steps = new HashMap<>();
    public final List<Contact> contacts = new ArrayList<>();
    public final List<FollowRequest> followRequests = new ArrayList<>();
    public final List<SafeZone> safeZones = new ArrayList<>();
    public final List<Alarm> alarms = new ArrayList<>();
    public final List<SchoolMode> schoolModes = new ArrayList<>();
    public final List<Wifi> wifis = new ArrayList<>();
    public final List<String> commands = new ArrayList<>();
    public final List<ChatMessage> messages = new ArrayList<>();
    final Map<String, Long> trackers = new HashMap<>();

    Watch(String deviceId, String qr, String qrText, String t, String deviceType, String imei) {
        this.deviceId = deviceId;
        this.qr = qr;
        this.qrText = qrText;
        this.t = t;
        this.deviceType = deviceType;
        this.imei = imei;
    }

    boolean reachable(long now) {
        return on && now >= flightModeUntil;
    }

    Contact guardian(String qid) {
        for (Contact contact : contacts) if (qid.equals(contact.qid)) return contact;
        return null;
    }

    List<Contact> guardians() {
        List<Contact> guardians = new ArrayList<>();
        for (Contact contact : contacts) if (!contact.qid.isEmpty()) guardians.add(contact);
        return guardians;
    }

    void reset() {
        name = "";
        iconUrl = "";
        activeTime = "";
        mode = "3";
        atsLss = "0";
        autoAnswer = "0";
        expectMode = "";
        sos = 0;
        tamper = 0;
        targetStep = 0;
        flightModeUntil = 0;
        contacts.clear();
        followRequests.clear();
        safeZones.clear();
        alarms.clear();
        schoolModes.clear();
        wifis.clear();
        messages.clear();
        trackers.clear();
    }

    public static final class Fix {
        public double lat;
        public double lng;
        public int rad;
        public String locateType;
        public String addr;
        public long time;
    }

    public static final class Contact {
        public String id;
        public String qid = "";
        public String countryCode = "";
        public String phoneNumber = "";
        public String corName = "";
        public String isAdmin = "0";
        public String iconUrl = "";
        public String isEmergency = "0";
        public int memberGroup = 1;
    }

    public static final class FollowRequest {
        public String id;
        public String qid;
        public String countryCode;
        public String phoneNumber;
        public String corName;
        public String iconUrl;
        public String deviceId;
    }

    public static final class SafeZone {
        public String id;
        public String deviceId;
        public String lat;
        public String lng;
        public String rad;
        public String label;
        public String address = "";
    }

    public static final class Alarm {
        public String id;
        public String deviceId;
        public String alarmName;
        public String startDate;
        public String endDate;
        public String alarmTime;
        public String weekday;
        @SerializedName("switch")
        public String on = "1";
    }

    public static final class SchoolMode {
        public String id;
        public String deviceId;
        public String startTime;
        public String endTime;
        public String weekday;
        @SerializedName("switch")
        public String on = "1";
    }

    public static final class Wifi {
        public String id;
        public String deviceId;
        public String ssid;
        public String state;
        public transient String password;
    }

    public static final class ChatMessage {
        public long msgId;
        public String msgType;
        public String sender;
        public String senderName;
        public String senderIcon;
        public String text = "";
        public String emoticonId = "";
        public String duration = "0";
        public long time;
        public boolean fromDevice;
        public byte[] media;
        final Set<String> unreadBy = new HashSet<>();
    }
}

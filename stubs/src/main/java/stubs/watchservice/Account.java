// Stand-in for an account record of the watch service: what the app registered and set, and the pushes
// the service has for it (the data maps a push would carry to the app).
package stubs.watchservice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Account {
    public final String qid;
    public final String countryCode;
    public final String phoneNumber;
    public String password;
    public String nickName = "";
    public String iconUrl = "";
    public String userLang = "";
    public String timeZone = "";
    public String fcmToken = "";
    public String manufacturer = "";
    public String brand = "";
    public String model = "";
    public String osVer = "";
    public byte[] avatar;
    final List<Map<String, String>> pushes = new ArrayList<>();

    Account(String qid, String countryCode, String phoneNumber, String password) {
        this.qid = qid;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
        this.password = password;
    }

    String contactName() {
        return nickName.isEmpty() ? phoneNumber : nickName;
    }
}

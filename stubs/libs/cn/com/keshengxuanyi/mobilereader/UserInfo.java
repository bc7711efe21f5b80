// Stand-in for the NFC id-card reader's card holder record (cn.com.keshengxuanyi.mobilereader.UserInfo), with the
// fields the app reads (brithday and exper/exper2, the validity start and end, spelled as the app reads them).
package cn.com.keshengxuanyi.mobilereader;

public class UserInfo {
    public String name;
    public String sex;
    public String nation;
    public String brithday;
    public String address;
    public String id;
    public String issue;
    public String exper;
    public String exper2;
}

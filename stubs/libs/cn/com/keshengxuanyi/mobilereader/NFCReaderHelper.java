// Stand-in for the NFC id-card reader (cn.com.keshengxuanyi.mobilereader.NFCReaderHelper). No card access: a read
// returns the card a run fed with feedCard(uuid, userInfo, photo) (null when none), as one hex string holding
// the record and the photo bytes; parsePersonInfoNew, decodeImageByte and decodeImagexxxNewBit take it apart
// again. The app parses only reads longer than 1600 characters, which a card with a photo of 1 KB or more gives.
package cn.com.keshengxuanyi.mobilereader;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.nio.charset.StandardCharsets;

/**
 * Packs a fed card into one string and takes it apart again: the nine record fields are joined by
 * a unit separator and hex-encoded, then a dot, then the hex of the photo. The parse and decode
 * methods therefore understand only strings that readCardWithIntent wrote, not real card data.
 */
public class NFCReaderHelper {
    private static final String FIELD_SEPARATOR = "\u001F";

    private static String fedUuid;
    private static UserInfo fedInfo;
    private static byte[] fedPhoto;

    private final Handler handler;

    /** The card that every following read returns; null info removes it. */
    public static synchronized void feedCard(String uuid, UserInfo info, byte[] photo) {
        fedUuid = uuid;
        fedInfo = info;
        fedPhoto = photo;
    }

    public NFCReaderHelper(Context context, Handler handler, String appKey, String appSecret, boolean b) {
        this.handler = handler;
    }

    /**
     * The intent is ignored, so every read returns the fed card whatever tag is presented. A real
     * reader reads the card that was tapped.
     */
    public String readCardWithIntent(Intent intent) {
        UserInfo info;
        byte[] photo;
        synchronized (NFCReaderHelper.class) {
            info = fedInfo;
            photo = fedPhoto;
        }
        if (info == null) {
            return null;
        }
        String text = join(info.name, info.sex, info.nation, info.brithday, info.address, info.id,
                info.issue, info.exper, info.exper2);
        return toHex(text.getBytes(StandardCharsets.UTF_8)) + "." + toHex(photo != null ? photo : new byte[0]);
    }

    public String readCardUUId(Intent intent) {
        synchronized (NFCReaderHelper.class) {
            return fedInfo != null ? fedUuid : null;
        }
    }

    public UserInfo parsePersonInfoNew(String cardInfo) {
        String[] parts = split(cardInfo);
        String[] f = new String(fromHex(parts[0]), StandardCharsets.UTF_8).split(FIELD_SEPARATOR, -1);
        UserInfo info = new UserInfo();
        info.name = field(f, 0);
        info.sex = field(f, 1);
        info.nation = field(f, 2);
        info.brithday = field(f, 3);
        info.address = field(f, 4);
        info.id = field(f, 5);
        info.issue = field(f, 6);
        info.exper = field(f, 7);
        info.exper2 = field(f, 8);
        return info;
    }

    public byte[] decodeImageByte(String cardInfo) {
        return fromHex(split(cardInfo)[1]);
    }

    public static Bitmap decodeImagexxxNewBit(String cardInfo) {
        byte[] photo = fromHex(split(cardInfo)[1]);
        return BitmapFactory.decodeByteArray(photo, 0, photo.length);
    }

    private static String join(String... fields) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < fields.length; i++) {
            if (i > 0) {
                sb.append(FIELD_SEPARATOR);
            }
            sb.append(fields[i] != null ? fields[i] : "");
        }
        return sb.toString();
    }

    private static String field(String[] fields, int i) {
        return i < fields.length ? fields[i] : "";
    }

    private static String[] split(String cardInfo) {
        int dot = cardInfo.indexOf('.');
        return dot < 0 ? new String[]{cardInfo, ""} : new String[]{cardInfo.substring(0, dot), cardInfo.substring(dot + 1)};
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static byte[] fromHex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}

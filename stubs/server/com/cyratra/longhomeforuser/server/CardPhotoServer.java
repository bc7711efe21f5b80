// Stand-in for the ID-card photo server that NFCOrPhotoActivity asks over UDP (the real one can't be reached here).
package com.cyratra.longhomeforuser.server;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

/**
 * Answers one datagram per card: the request frame is ff 03 05 00, the photo data's length (two
 * bytes, high first), the data, then 00 aa. The answer is framed the same way around the card's
 * photo as an image. The NFC reader stand-in already holds the photo as image bytes, so decoding
 * it is taking it out of the frame; a frame that isn't whole gets no answer.
 */
public final class CardPhotoServer {

    private static DatagramSocket socket;

    private CardPhotoServer() {
    }

    /** Starts once on a loopback port and returns that port. */
    public static synchronized int start() throws IOException {
        if (socket == null) {
            socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
            Thread t = new Thread(CardPhotoServer::serve, "card-photo-server");
            t.setDaemon(true);
            t.start();
        }
        return socket.getLocalPort();
    }

    private static void serve() {
        byte[] buf = new byte[65536];
        while (true) {
            DatagramPacket in = new DatagramPacket(buf, buf.length);
            try {
                socket.receive(in);
                byte[] photo = unframe(Arrays.copyOf(buf, in.getLength()));
                if (photo != null) {
                    byte[] out = frame(photo);
                    socket.send(new DatagramPacket(out, out.length, in.getSocketAddress()));
                }
            } catch (IOException e) {
                return;
            }
        }
    }

    private static byte[] unframe(byte[] f) {
        if (f.length < 8 || (f[0] & 0xff) != 0xff || f[1] != 0x03 || f[2] != 0x05 || f[3] != 0x00) {
            return null;
        }
        int len = (f[4] & 0xff) << 8 | (f[5] & 0xff);
        if (f.length != len + 8 || f[len + 6] != 0x00 || (f[len + 7] & 0xff) != 0xaa) {
            return null;
        }
        return Arrays.copyOfRange(f, 6, 6 + len);
    }

    private static byte[] frame(byte[] data) {
        byte[] f = new byte[data.length + 8];
        f[0] = (byte) 0xff;
        f[1] = 0x03;
        f[2] = 0x05;
        f[4] = (byte) (data.length >> 8);
        f[5] = (byte) data.length;
        System.arraycopy(data, 0, f, 6, data.length);
        f[data.length + 7] = (byte) 0xaa;
        return f;
    }
}

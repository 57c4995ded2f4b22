/*
 * Checks Rm_TCP_client against a local server socket: Start connects, write sends a prefix of
 * buff_out, repeated read calls append to buff_in and raise buff_in_len, Stop closes the
 * connection, and Start returns false when nothing is listening.
 */
package norrinix;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

//устройство играет ServerSocket теста на 127.0.0.1
public class Rm_TCP_clientTest {

    //ждем, пока read() не наберет len байт
    static void readUntil(Rm_TCP_client c, int len) throws Exception
    {
        // Polls at most 250 times with 20 ms pauses, about 5 seconds, and returns even if len was
        // not reached; the asserts that follow then fail.
        for (int i = 0; i < 250 && c.buff_in_len < len; i++) { c.read(); Thread.sleep(20); }
    }

    @Test
    public void exchangeWithDevice() throws Exception
    {
        // Port 0 lets the system choose a free port.
        ServerSocket srv = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        Rm_TCP_client c = new Rm_TCP_client("127.0.0.1", srv.getLocalPort());
        assertTrue(c.Start());
        Socket dev = srv.accept();
        // A read now fails after 5 seconds instead of hanging.
        dev.setSoTimeout(5000);
        InputStream in = dev.getInputStream();

        //write(n) отдает первые n байт buff_out
        c.buff_out[0] = 1; c.buff_out[1] = 2; c.buff_out[2] = 3;
        c.write(2);

        //read() дописывает в buff_in
        dev.getOutputStream().write(7);
        readUntil(c, 1);
        // Sending 7 and then 8 and 9 checks that a later read appends after the earlier byte
        // rather than starting again at index 0.
        dev.getOutputStream().write(new byte[] { 8, 9 });
        readUntil(c, 3);
        assertEquals(3, c.buff_in_len);
        assertArrayEquals(new byte[] { 7, 8, 9 }, java.util.Arrays.copyOf(c.buff_in, 3));

        assertTrue(c.Stop());
        assertEquals(1, in.read());
        assertEquals(2, in.read());
        // -1 follows the two bytes, so no third byte was sent and Stop closed the connection.
        assertEquals(-1, in.read());
        dev.close();

        //никто не слушает - false
        srv.close();
        // The server socket is closed, so the connection is refused and Start reports false.
        assertFalse(new Rm_TCP_client("127.0.0.1", srv.getLocalPort()).Start());
    }
}

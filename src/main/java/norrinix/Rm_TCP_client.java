/*
 * Wraps one TCP connection with fixed 1024-byte input and output arrays that callers use directly.
 * Start opens the socket and records success in Status. read appends whatever bytes are already
 * available to buff_in, and write sends the first len bytes of buff_out and resets TimeOut. Stop
 * closes the streams and socket only if Start succeeded.
 */
package norrinix;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Rm_TCP_client
{
    Socket s;
    InputStream is;
    OutputStream os;
    String IP;
    int Port;
    int Tag;
    boolean Status;
    byte[] buff_in;
    int buff_in_len;
    byte[] buff_out;
    int buff_out_len;
    /**
     * Shared by every instance; sets the capacity of both buffers and the overflow limit in read.
     */
    static int array_size = 1024;
    //счетчик времени
    int TimeOut = 0;
    
    //конструктор
    public Rm_TCP_client(String ip,int port)
    {
        IP = ip;
        Port = port;
        buff_in = new byte[array_size];
        buff_out = new byte[array_size];
        buff_in_len = 0;
        buff_out_len = 0;
        Status = false;
    }
    
    //старт
    public boolean Start()
    {
        try {
        s = new Socket(IP,Port);
        is = s.getInputStream();
        os = s.getOutputStream();
        } catch (IOException ex) { 
            Status = false;
            // The streams stay null after a failed connect, so read and write require a Start that
            // returned true.
            return false;
        }
        Status = true;
        return true;
    }
    
    //стоп
    public boolean Stop()
    {
        try {
            if(Status)
            {
                is.close();
                os.close();
                s.close();
            }
        } catch (IOException ex) { return false; }
        return true;
    }
    
    //вычитываем данные из буфера
    public void read()
    {
         try {
             // available never blocks, so this reads only bytes already received. If they would
             // overflow the array, none are read and the stored length resets to zero. For
             // example, 1000 held plus 30 available gives length 0, and the 30 bytes remain in the
             // stream for the next call.
             int avail_byte = is.available();
             //если все данные влазят в массив тогда записиваем иначе перезаписываем с начала
             if ((buff_in_len + avail_byte) <= array_size)
             { is.read(buff_in, buff_in_len, avail_byte); buff_in_len += avail_byte;}
             else
             { buff_in_len = 0; }
         } catch (IOException ex) { Logger.getLogger(Rm_TCP_client.class.getName()).log(Level.SEVERE, null, ex); }
    }
    
    //записываем данные
    public void write(int len)
    {
        try {
            os.write(buff_out,0,len);
            // TimeOut is cleared only when the write completes without an IOException.
            TimeOut = 0;
        } catch (IOException ex) { Logger.getLogger(Rm_TCP_client.class.getName()).log(Level.SEVERE, null, ex); }
    }
}

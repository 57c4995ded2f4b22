package norrinix;

//элемент списка каналов: номер канала и идентификатор
public class ListItemObj {
    /**
     * txt is the channel number, oppId the Id stored with that channel.
     */
    String txt;
    String oppId;
    
    //конструктор
    public ListItemObj(String txt, String oppId)
    {
        this.txt = txt;
        this.oppId = oppId;
    }
}

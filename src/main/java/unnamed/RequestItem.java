package unnamed;

/**
 * One money request of the view-request list, as sent by the server: its reference, when it was
 * made, who asked (mobile and name), the amount and the remarks.
 */
public class RequestItem {
    public String refId;
    public String createdDate;
    public String fromMobile;
    public String fromName;
    public String amount;
    public String remarks;
}

package unnamed;

/**
 * One entry of the notification list: its type, the text shown and the details JSON (date and the
 * fields the dialogs read).
 */
public class NotificationItem {
    public String type;
    public String message;
    public String details;
}

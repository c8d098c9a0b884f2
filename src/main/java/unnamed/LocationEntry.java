/*
 * Fills one location from an already parsed JSON object, copying each member as text and turning
 * distance into a number.
 */
package unnamed;

/**
 * One branch, ATM or agent location from the locator's answer.
 */
public class LocationEntry {
    public String name;
    public String address;
    public String type;
    public String area;
    public String code;
    public String details;
    /** Distance from the user, or -1.0 when the answer gives none. */
    public double distance = -1.0;
    private String latitude;
    private String longitude;

    public void fromJson(RequestParams json) {
        name = text(json, "name");
        address = text(json, "address");
        type = text(json, "type");
        area = text(json, "area");
        code = text(json, "code");
        details = text(json, "details");
        latitude = text(json, "latitude");
        longitude = text(json, "longitude");
        String dist = text(json, "distance");
        // An absent or empty distance gives -1.0; any other text must parse as a double, or
        // parseDouble throws NumberFormatException.
        distance = dist == null || dist.isEmpty() ? -1.0 : Double.parseDouble(dist);
    }

    public String latitude() {
        return latitude;
    }

    public String longitude() {
        return longitude;
    }

    private static String text(RequestParams json, String key) {
        // A JSON null, which JsonParser stores as null, comes back as null rather than as text.
        Object value = json.get(key);
        return value == null ? null : value.toString();
    }
}

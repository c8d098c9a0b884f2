package unnamed;

/**
 * What a screen shows when it cannot use a reply: its message (the data text), its description
 * (the error entry) and its code, each empty when the reply has none.
 */
public class ErrorInfo {
    private final ApiResponse response;

    public ErrorInfo(String text) {
        response = new ApiResponse(text == null ? "" : text);
    }

    public String getMessage() {
        String data = response.getData();
        return data == null ? "" : data;
    }

    public String getDescription() {
        return response.fields.containsKey("error") ? response.fields.get("error") : "";
    }

    public String getCode() {
        return response.getCode();
    }
}

package unnamed;

import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Adds nothing to BaseRequestOptions; it is typed with itself.
 */
public class SelfTypedOption extends BaseRequestOptions<SelfTypedOption> {
}

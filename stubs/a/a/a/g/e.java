package a.a.a.g;

import com.bumptech.glide.request.RequestOptions;

/**
 * Stand-in for the image loader's request options under their shortened name: Glide's
 * RequestOptions, a(res) the placeholder shown while loading and b(res) the picture shown on error.
 */
public class e extends RequestOptions {

    public e a(int placeholderRes) {
        placeholder(placeholderRes);
        return this;
    }

    public e b(int errorRes) {
        error(errorRes);
        return this;
    }
}

/*
 * Draws an image view clipped to a rectangle whose four corners can each have their own radius.
 * The radii are read from XML attributes during construction, and any corner that resolves to zero
 * takes the shared radius value. onLayout caches the view's size. onDraw uses that size to build a
 * clip path of straight edges joined by quadratic curves, then lets the image view draw. The clip
 * is skipped when the view is too small for its corners.
 */
package dordevio.com.babyfood;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.dordevio.babyfood.R;

/**
 * 可分别设置四个圆角的ImageView
 */

public class CustomRoundAngleImageView extends AppCompatImageView {
    /**
     * Zero also serves as the "unset" marker. A corner whose attribute resolves to 0 falls back to
     * cornerRadius, so an explicit 0 corner cannot be combined with a nonzero shared radius.
     */
    private int defaultDimen = 0;   //自定义属性的默认值

    private int cornerRadius;       //四个角的圆角半径
    private int topLeftRadius;      //左上角圆角半径
    private int topRightRadius;     //右上角圆角半径
    private int bottomRightRadius;  //右下角圆角半径
    private int bottomLeftRadius;   //左下角圆角半径

    /**
     * Set in onLayout. Both are 0 before the first layout, so onDraw skips clipping until then.
     */
    float width, height;       //ImageView的宽,高

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
        initAttrs(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttrs(context, attrs);
    }

    /**
     * Every constructor chains into this one, so the attributes are always read at least once.
     */
    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
    }

    /**
     * 初始化属性
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        // Below API 18 the view uses a software layer, because clipPath is not supported with
        // hardware acceleration on those versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Custom_Round_Image_View);

        // 属性下标: 0左下, 1左上, 2四角, 3右下, 4右上
        cornerRadius = ta.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_radius, defaultDimen);
        topLeftRadius = ta.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_left_top_radius, defaultDimen);
        topRightRadius = ta.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_right_top_radius, defaultDimen);
        bottomRightRadius = ta.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_right_bottom_radius, defaultDimen);
        bottomLeftRadius = ta.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_left_bottom_radius, defaultDimen);

        // Example: a shared radius resolving to 24px with only the left-top attribute set to 4px
        // gives a top-left corner of 4px and 24px for the other three corners.
        if (defaultDimen == topLeftRadius) topLeftRadius = cornerRadius;
        if (defaultDimen == topRightRadius) topRightRadius = cornerRadius;
        if (defaultDimen == bottomRightRadius) bottomRightRadius = cornerRadius;
        if (defaultDimen == bottomLeftRadius) bottomLeftRadius = cornerRadius;

        // The TypedArray has to be recycled after use; every value has already been copied into
        // fields by this point.
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // w1 is the minimum width: the larger left radius plus the larger right radius. w2 is the
        // same for height, using the top and bottom radii. Example: radii TL=10, TR=20, BR=30,
        // BL=5 give w1=10+30=40 and w2=20+30=50.
        int w1 = Math.max(topLeftRadius, bottomLeftRadius) + Math.max(topRightRadius, bottomRightRadius);
        int w2 = Math.max(topLeftRadius, topRightRadius) + Math.max(bottomLeftRadius, bottomRightRadius);

        // Width may equal w1, but height must be strictly greater than w2. Otherwise no clip is
        // applied and the image draws with square corners.
        if (width >= w1 && height > w2) {
            Path path = new Path();

            // The path runs clockwise from the end of the top-left curve. Each quadTo uses the
            // actual corner point as its control point, which gives a rounded curve rather than an
            // exact circular arc.
            path.moveTo(topLeftRadius, 0);
            path.lineTo(width - topRightRadius, 0);
            path.quadTo(
                    width,
                    0,
                    width,
                    topRightRadius);
            path.lineTo(width, height - bottomRightRadius);
            path.quadTo(
                    width,
                    height,
                    width - bottomRightRadius,
                    height);
            path.lineTo(bottomLeftRadius, height);
            path.quadTo(
                    0,
                    height,
                    0,
                    height - bottomLeftRadius);
            path.lineTo(0, topLeftRadius);
            path.quadTo(0, 0, topLeftRadius, 0);

            // Clipping before super.onDraw keeps the image drawing inside the path.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        width = getWidth();
        height = getHeight();
    }
}

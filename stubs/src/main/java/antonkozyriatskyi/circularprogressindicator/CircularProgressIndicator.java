// Stand-in for CircularProgressIndicator (not served): a View that draws its progress as an arc and, inside it,
// the text its ProgressTextAdapter gives for that progress.
package antonkozyriatskyi.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressIndicator extends View {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private double maxProgress = 100;
    private double progress;
    private ProgressTextAdapter adapter = new ProgressTextAdapter() {
        @Override public String formatText(double currentProgress) {
            return String.valueOf((int) currentProgress);
        }
    };
    private String progressText = "0";

    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        // Stroke width, colors and text size are fixed below and the attributes are only passed to
        // View, whereas the library reads its own XML attributes for these.
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(8 * density);
        arcPaint.setColor(0xFF00897B);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24 * density);
        textPaint.setColor(0xFF212121);
    }

    public interface ProgressTextAdapter {
        String formatText(double currentProgress);
    }

    public void setMaxProgress(double maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setCurrentProgress(double currentProgress) {
        progress = currentProgress;
        updateText();
    }

    public void setProgressTextAdapter(ProgressTextAdapter progressTextAdapter) {
        adapter = progressTextAdapter;
        updateText();
    }

    /** The text shown inside the arc. */
    public String getProgressText() {
        return progressText;
    }

    private void updateText() {
        progressText = adapter.formatText(progress);
        invalidate();
    }

    @Override protected void onDraw(Canvas canvas) {
        float inset = arcPaint.getStrokeWidth() / 2;
        arc.set(inset, inset, getWidth() - inset, getHeight() - inset);
        float sweep = maxProgress > 0 ? (float) (360 * Math.min(progress / maxProgress, 1)) : 0;
        canvas.drawArc(arc, -90, sweep, false, arcPaint);
        canvas.drawText(progressText, getWidth() / 2f, (getHeight() - textPaint.ascent() - textPaint.descent()) / 2, textPaint);
    }
}

/*
 * Holds a loaded animation's data: bounds, frame range and rate, layers, precompositions, images,
 * glyphs, fonts and markers. init fills it in and getters read it back. These fields stay null
 * until init runs, so layerForId, getPrecomp, findFont and toString all depend on init being
 * called first. getFrameSpan and getDuration are derived from the frame fields. The class also
 * collects warnings, keeps a running count, and turns a PerformanceTracker on or off through
 * reflection.
 */
package d.a.a;

import android.graphics.Rect;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.PerformanceTracker;
import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.model.FontCharacter;
import com.airbnb.lottie.model.Marker;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.utils.Logger;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class LottieComposition {

    public final PerformanceTracker performanceTracker = new PerformanceTracker();
    public final HashSet<String> warnings = new HashSet<>();
    public Rect bounds;
    public float startFrame;
    public float endFrame;
    public float frameRate;
    public SparseArrayCompat<FontCharacter> glyphs;
    public LongSparseArray<Layer> layerMap;
    public List<Layer> layers;
    public List<Marker> fonts;
    public Map<String, List<Layer>> precomps;
    public Map<String, Font> characters;
    public Map<String, LottieImageAsset> images;
    /**
     * Set only through setHasPerformance, and independent of the tracker's enabled state that
     * setPerformanceTrackingEnabled changes.
     */
    public boolean performanceTracking;
    public LottieComposition() {
    }

    public void setPerformanceTrackingEnabled(boolean enabled) {
        // Lottie keeps PerformanceTracker.setEnabled package-private, so it is reached by reflection.
        try {
            Method setEnabled = PerformanceTracker.class.getDeclaredMethod("setEnabled", boolean.class);
            setEnabled.setAccessible(true);
            setEnabled.invoke(performanceTracker, enabled);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure is rethrown unchecked, including a missing method or an
            // exception thrown inside setEnabled.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Every call is logged, but the set keeps a repeated warning only once.
     */
    public void addWarning(String warning) {
        Logger.warning(warning);
        warnings.add(warning);
    }

    public Rect getBounds() {
        return bounds;
    }

    public SparseArrayCompat<FontCharacter> getGlyphs() {
        return glyphs;
    }

    /**
     * @return The length of the composition in milliseconds, from its frame span and frame rate.
     */
    public float getDuration() {
        // Example: a span of 120 frames at 30 fps gives 120 / 30 * 1000 = 4000 ms. The long cast
        // drops fractional milliseconds. A frame rate of 0 makes the division infinite, or NaN for
        // a zero span, and the cast turns that into Long.MAX_VALUE or 0.
        return (long) (getFrameSpan() / frameRate * 1000);
    }

    public Map<String, Font> getCharacters() {
        return characters;
    }

    public float getStartFrame() {
        return startFrame;
    }

    public float getEndFrame() {
        return endFrame;
    }

    public float getFrameRate() {
        return frameRate;
    }

    /**
     * The total span of the composition in frames. For example, if startFrame is
     * 120 and endFrame is 240, the total frame span is 120.
     */
    public float getFrameSpan() {
        return endFrame - startFrame;
    }

    public Map<String, LottieImageAsset> getImages() {
        return images;
    }

    public List<Layer> getLayers() {
        return layers;
    }

    public Marker findFont(String name) {
        // Linear scan in list order; the first matching entry wins, and null means no match.
        int count = fonts.size();
        for (int i = 0; i < count; i++) {
            Marker font = fonts.get(i);
            if (font.matchesName(name)) {
                return font;
            }
        }
        return null;
    }

    public int getCount() {
        return count;
    }

    /**
     * Starts at 0 and changes only through addCount; negative arguments lower it, and int addition
     * wraps on overflow.
     */
    public int count = 0;

    public void addCount(int count) {
        this.count += count;
    }

    public PerformanceTracker getPerformanceTracker() {
        return performanceTracker;
    }

    public Layer layerForId(long id) {
        // Returns null for an id that has no layer.
        return layerMap.get(id);
    }

    public List<Layer> getPrecomp(String id) {
        // Returns null when no precomposition has this id.
        return precomps.get(id);
    }

    /**
     * Fills in the composition's data once it has been loaded.
     */
    public void init(Rect bounds, float startFrame, float endFrame, float frameRate,
                    List<Layer> layers, LongSparseArray<Layer> layerMap,
                    Map<String, List<Layer>> precomps, Map<String, LottieImageAsset> images,
                    SparseArrayCompat<FontCharacter> glyphs,
                    Map<String, Font> characters, List<Marker> fonts) {
        // References are stored as passed, so later changes the caller makes to these collections
        // show through here.
        this.bounds = bounds;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
        this.layers = layers;
        this.layerMap = layerMap;
        this.precomps = precomps;
        this.images = images;
        this.glyphs = glyphs;
        this.characters = characters;
        this.fonts = fonts;
    }

    public boolean isPerformanceTracking() {
        return performanceTracking;
    }

    public void setHasPerformance(boolean performance) {
        performanceTracking = performance;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        for (Layer layer : layers) {
            // Each layer describes itself with a tab prefix; layers must already be set by init.
            sb.append(layer.toString("\t"));
        }
        return sb.toString();
    }
}

/*
 * Reads a styled attribute set through FilamentHelper.obtainAttributes and checks each typed
 * getter by index into the requested array. The indexes are 0 textColor, 1 textColorHint, 2
 * background, 3 src, 4 fontFamily and 5 text, and the set leaves text unset. Reads must happen
 * before recycleAttributes; afterwards they throw.
 */
package braverio.acerfid.ui;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import compat.FontCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilamentHelperAttributesTest {
    @Test
    public void readsDrawablesColoursAndFonts() {
        Context context = RuntimeEnvironment.getApplication();
        AttributeSet set = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textColor, "@color/ic_help")
                .addAttribute(android.R.attr.textColorHint, "#FF00FF00")
                .addAttribute(android.R.attr.background, "@drawable/camera")
                .addAttribute(android.R.attr.src, "@drawable/ic_help")
                .addAttribute(android.R.attr.fontFamily, "@string/app_name").build();
        FilamentHelper h = FilamentHelper.obtainAttributes(context, set, new int[] {android.R.attr.textColor,
                android.R.attr.textColorHint, android.R.attr.background, android.R.attr.src,
                android.R.attr.fontFamily, android.R.attr.text}, 0);
        // getThemedDrawable resolves only references, so the raw colour at index 1 gives null,
        // while getDrawableAttr turns that colour into a ColorDrawable.
        assertTrue(h.getThemedDrawable(2) instanceof BitmapDrawable);
        assertTrue(h.getDrawableAttr(3) instanceof GradientDrawable);
        assertNull(h.getThemedDrawable(1));
        assertEquals(0xFF00FF00, ((ColorDrawable) h.getDrawableAttr(1)).getColor());
        // An index the set leaves unset gives null from both the drawable and colour getters.
        assertNull(h.getDrawableAttr(5));
        assertEquals(0xFF1E88E5, h.getColorStateListAttr(0).getDefaultColor());
        assertEquals(0xFF00FF00, h.getColorStateListAttr(1).getDefaultColor());
        assertNull(h.getColorStateListAttr(5));
        int[] failed = {0};
        FontCallback cb = new FontCallback() {
            public void onFontRetrieved(Typeface t) {
            }

            public void onFontRetrievalFailed(int reason) {
                failed[0]++;
            }
        };
        // An unset font returns null without calling the callback. A string resource in place of a
        // font returns null and reports one failure.
        assertNull(h.getFontByResource(5, 0, cb));
        assertEquals(0, failed[0]);
        assertNull(h.getFontByResource(4, Typeface.BOLD, cb));
        assertEquals(1, failed[0]);
        h.recycleAttributes();
        assertThrows(RuntimeException.class, () -> h.getColorStateListAttr(0));
    }
}

/*
 * Wraps one ParagraphInfo with its Paragraph. A text offset goes through indexOf to pick the
 * paragraph, through a to become an offset inside it, and through a.t to become an x position.
 */
package y1;

import androidx.compose.ui.text.MultiParagraphKt;
import androidx.compose.ui.text.Paragraph;
import androidx.compose.ui.text.ParagraphInfo;

import java.util.ArrayList;
import java.util.List;

/** Compose's ParagraphInfo under its R8 name. */
public final class i_2 {
    /** A paragraph under its R8 name: t is getHorizontalPosition. */
    public static final class P {
        public final Paragraph paragraph;

        P(Paragraph paragraph) {
            this.paragraph = paragraph;
        }

        public float t(int offset, boolean usePrimaryDirection) {
            return paragraph.getHorizontalPosition(offset, usePrimaryDirection);
        }
    }

    public final ParagraphInfo info;
    public final P a;

    public i_2(ParagraphInfo info) {
        this.info = info;
        this.a = new P(info.getParagraph());
    }

    /** The offset within this paragraph of a text offset. */
    public int a(int index) {
        // toLocalIndex works relative to the paragraph's start: if the paragraph starts at 10,
        // text offset 13 becomes 3.
        return info.toLocalIndex(index);
    }

    /** Index in a list of these of the paragraph that holds the text offset (findParagraphByIndex). */
    public static int indexOf(List<?> paragraphs, int offset) {
        // findParagraphByIndex searches ParagraphInfo values, so each wrapper is unwrapped first.
        // An element that is not an i_2 throws ClassCastException.
        List<ParagraphInfo> infos = new ArrayList<>();
        for (Object paragraph : paragraphs) infos.add(((i_2) paragraph).info);
        return MultiParagraphKt.findParagraphByIndex(infos, offset);
    }
}

/*
 * Copies a MultiParagraph's text, overflow flag, height, line count and paragraph infos into plain
 * fields when built. c checks an offset against the copied text before it is used.
 */
package y1;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.ParagraphInfo;

import java.util.ArrayList;

/** Compose's MultiParagraph under its R8 name, with the fields the selection code reads. */
public final class f {
    /** The text a layout holds (a TextLayoutInput's or a MultiParagraphIntrinsics' annotated string). */
    public static final class Text {
        public final AnnotatedString a;

        public Text(AnnotatedString text) {
            this.a = text;
        }
    }

    public final Text a;
    /** didExceedMaxLines */
    public final boolean c;
    /** height */
    public final float e;
    /** lineCount */
    public final int f;
    /** the paragraphs' infos, in text order */
    public final ArrayList<i_2> h = new ArrayList<>();

    public f(MultiParagraph paragraph) {
        a = new Text(paragraph.getIntrinsics().getAnnotatedString());
        c = paragraph.getDidExceedMaxLines();
        e = paragraph.getHeight();
        f = paragraph.getLineCount();
        // The infos keep MultiParagraph's text order, which i_2.indexOf needs in order to search
        // them by offset.
        for (ParagraphInfo info : paragraph.getParagraphInfoList$ui_text_release()) h.add(new i_2(info));
    }

    /** Requires an offset within [0, text length]. */
    public void c(int offset) {
        // Both ends are inclusive: for a 5-character text, 0 through 5 pass, while -1 and 6 throw.
        int length = a.a.length();
        if (offset < 0 || offset > length) {
            throw new IllegalArgumentException("offset(" + offset + ") is out of bounds [0, " + length + "]");
        }
    }
}

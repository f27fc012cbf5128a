/*
 * An EditText that colours mention tokens and keeps inserted format items whole. On every text
 * change, spans are rebuilt for the matches of the regexes in patterns, which are keyed by a
 * trigger symbol ("@" by default). A MentionWatcher reports typed trigger symbols and deleted
 * formatted text to listeners. insertFormatItem registers coloured ranges with rangeManager, and
 * onSelectionChanged uses that manager to stop the cursor or a selection from ending inside such a
 * range. onMeasure, onTouchEvent, onScrollChanged and dispatchTouchEvent share scrollable,
 * scrollRange and touchBlocked, so that the parent gets the gesture back at the scroll limits.
 */
package com.melrania.eatcurry.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.melrania.eatcurry.R;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common.core.model.FormatRange;
import app.common.core.model.MentionRange;
import app.common.core.util.range.MentionRangeManager;
import app.common.core.util.range.RangeLookup;
import app.common.core.view.widget.mention.FormatItem;
import app.common.core.view.widget.mention.MentionWatcher;

public class ReleaseEditText extends AppCompatEditText {
    public static final String HASH_SYMBOL = "#";
    /**
     * Same character class as the default "@" pattern, but led by "#"; it can be passed with
     * HASH_SYMBOL to addPattern or replacePattern.
     */
    public static final String HASH_TAG_PATTERN = "#[\\u4e00-\\u9fa5\\w\\-]+";

    /**
     * A FormatItem whose text serves as both the displayed sequence and the formatted output;
     * insertText wraps plain text in it.
     */
    public class ColoredText implements FormatItem {
        public final CharSequence text;

        /**
         * Reads the enclosing item's text, so formatting returns that text unchanged.
         */
        public class TextFormatSpec implements FormatRange.FormatData {
            @Override
            public CharSequence formatCharSequence() {
                return text;
            }
        }

        public ColoredText(CharSequence text) {
            this.text = text;
        }

        @Override
        public CharSequence charSequence() {
            return text;
        }

        @Override
        public FormatRange.FormatData formatData() {
            return new TextFormatSpec();
        }

        @Override
        public int color() {
            // insertFormatItem and insertWithPrefix take their span colour from a resource rather
            // than from this value.
            return 0xFFFF9600;
        }
    }

    /**
     * Called with the matching key when a single typed character equals a key of patterns.
     */
    public interface OnMentionListener {
        void onMentionTyped(String prefix);
    }

    public boolean scrollable;
    /**
     * Backs isSelected and setSelected; updateHighlights clears it on every pass, and
     * onSelectionChanged clears it when the selection ends exactly at a range end.
     */
    public boolean selected;
    /**
     * Layout height minus the visible content height, computed in isScrollable; onScrollChanged
     * compares the scroll offset with it.
     */
    public int scrollRange;
    /**
     * updateHighlights recognises its own spans only by this colour, so it must differ from the
     * colour of any span that has to survive a text change.
     */
    public int mentionColor;
    public OnMentionListener mentionListener;
    public OnFormatDeleteListener formatDeleteListener;
    /**
     * Holds the ranges added by insertFormatItem; it drives selection snapping and
     * getFormatCharSequence.
     */
    public MentionRangeManager rangeManager;
    /**
     * Rebuilt from pattern matches on every text change; it is kept apart from rangeManager.
     */
    public List<MentionRange> ranges;
    public boolean touchBlocked = false;
    /**
     * Trigger symbol to compiled regex; because this is a HashMap, the order in which patterns are
     * visited is not fixed.
     */
    public Map<String, Pattern> patterns = new HashMap<>();

    /**
     * Created once in setText and reused, so every post hands over the same Runnable.
     */
    public Runnable moveCursorToEnd;

    public ReleaseEditText(Context context) {
        super(context);
        init();
    }

    public ReleaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReleaseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Determine whether the EditText can scroll
     */
    private boolean isScrollable() {
        int offset = getScrollY();
        int height = getLayout().getHeight();
        int padding = getCompoundPaddingTop() + getCompoundPaddingBottom();
        // Example: layout height 900, view height 400 and padding 40 leave 360 visible, so
        // scrollRange is 540; text shorter than the view gives a negative value, and both tests
        // below then fail.
        scrollRange = height - (getHeight() - padding);
        if (scrollRange == 0) return false;
        return ((offset > 0) || (offset < scrollRange - 1));
    }

    /**
     * Update the color of mention word
     */
    private void updateHighlights() {
        // Runs before the null checks, because onTextChanged can arrive during construction.
        selected = false;
        // The TextView constructor can call onTextChanged before init() has created ranges, and
        // before the field initialisers have created patterns.
        if (ranges != null) {
            ranges.clear();
        }
        Editable mEditable = getText();

        // Empty text stops here, after ranges has already been cleared.
        if (null == mEditable || TextUtils.isEmpty(mEditable.toString()) || patterns == null) return;

        // Only the mention-coloured spans are removed and pattern matches re-coloured; the spans
        // that insertFormatItem sets in their own colour stay.
        ForegroundColorSpan[] spans = mEditable.getSpans(0, mEditable.length(), ForegroundColorSpan.class);
        // Spans in any other colour, such as those from insertFormatItem, stay.
        for (ForegroundColorSpan span : spans) {
            if (span.getForegroundColor() == mentionColor) mEditable.removeSpan(span);
        }
        String mEditString = mEditable.toString();

        for (Map.Entry<String, Pattern> e : patterns.entrySet()) {
            Matcher matcher = e.getValue().matcher(mEditString);
            // Reset for each pattern, so that the indexOf search starts from the beginning again.
            int end = -1;
            while (matcher.find()) {
                String match = matcher.group();
                int start;
                // Each match is looked up again from the previous match's end; in "@a @a", for
                // example, the second "@a" is found at 3, not 0.
                if (end != -1) start = mEditString.indexOf(match, end);
                else start = mEditString.indexOf(match);
                end = start + match.length();
                // Exclusive bounds keep the span from growing while typing at its edges; the next
                // text change rebuilds every match anyway.
                mEditable.setSpan(new ForegroundColorSpan(mentionColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ranges.add(new MentionRange(start, end));
            }
        }
    }

    private void resetDefaultPattern() {
        patterns.clear();
        addPattern("@", "@[\\u4e00-\\u9fa5\\w\\-]+");
    }

    private void init() {
        // Called from every constructor; ranges and patterns must exist before the watcher fires.
        ranges = new ArrayList<>(5);
        resetDefaultPattern();
        mentionColor = ContextCompat.getColor(getContext(), R.color.color_ff9600);
        rangeManager = new MentionRangeManager();
        MentionWatcher watcher = new MentionWatcher(this);
        // Non-empty removed text goes to formatDeleteListener. The trigger check only runs when
        // exactly one character was added, and since it compares against a one-character string,
        // only single-character keys can match. Typing "@" reports "@", but pasting "@x" reports
        // nothing.
        watcher.setListener((s, removed, start, count, after) -> {
            if (!TextUtils.isEmpty(removed) && formatDeleteListener != null) {
                formatDeleteListener.onFormatDeleted(removed);
            }

            if (after == 1 && !TextUtils.isEmpty(s)) {
                char c = s.toString().charAt(start);
                for (Map.Entry<String, Pattern> e : patterns.entrySet()) {
                    if (e.getKey().equals(String.valueOf(c))) {
                        if (mentionListener != null) {
                            mentionListener.onMentionTyped(e.getKey());
                        }
                        break;
                    }
                }
            }
        });
        addTextChangedListener(watcher);
    }

    public void clearContent() {
        // Ranges are dropped before setText(""), so the selection changes it causes find no stale
        // range.
        rangeManager.clear();
        setText("");
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // rangeManager is still null while the superclass constructor runs.
        if (rangeManager == null || rangeManager.isSameSelection(selStart, selEnd)) {
            return;
        }
        //Checking whether the last end of the range
        MentionRange rangeEndingAt = rangeManager.findRangeEndingAt(selStart, selEnd);
        if (rangeEndingAt != null && rangeEndingAt.getEnd() == selEnd) {
            selected = false;
        }
        MentionRange rangeIncluding = rangeManager.findRangeContaining(selStart, selEnd);
        if (rangeIncluding != null) {
            // A collapsed cursor inside a range moves to the position that the range returns for
            // it.
            if (selStart == selEnd) {
                setSelection(rangeIncluding.adjustPosition(selStart));
            } else {
                // The selection widens to cover the whole range. For range 5..10, selection 3..7
                // becomes 3..10, and 6..12 becomes 5..12; each setSelection re-enters this method.
                if (selEnd < rangeIncluding.getEnd()) {
                    setSelection(selStart, rangeIncluding.getEnd());
                }

                if (selStart > rangeIncluding.getStart()) {
                    setSelection(rangeIncluding.getStart(), selEnd);
                }
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Every edit, including programmatic ones, triggers a full recolouring pass.
        updateHighlights();
    }

    /**
     * Intercept a touch event to prevent sliding the Edittext with the parent view
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A new gesture always starts unblocked; once onScrollChanged sets the flag, every
            // later event of that gesture is turned into a cancel.
            touchBlocked = false;
        }
        if (touchBlocked) {
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Process touch events
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean res = super.onTouchEvent(event);
        if (scrollable) {
            // When scrollable, prevent parent view from intercepting touch events
            if (!touchBlocked) {
                // Skipped once onScrollChanged has handed the gesture to the parent.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else {
            // Allows parent view to intercept touch events when it cannot scroll
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return res;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Trigger this method when scrolling to the top and bottom
        if (t == scrollRange || t == 0) {
            // At the top (0) or bottom (scrollRange), the parent may intercept again and the rest
            // of the gesture is blocked.
            getParent().requestDisallowInterceptTouchEvent(false);
            touchBlocked = true;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputed on each measure, because the layout height follows the text.
        scrollable = isScrollable();
    }

    /**
     * Afterwards the map holds exactly the given prefix and "@"; if the prefix is "@", the default
     * pattern put last replaces the given one.
     */
    public void replacePattern(String prefix, String patten) {
        patterns.clear();
        addPattern(prefix, patten);
        addPattern("@", "@[\\u4e00-\\u9fa5\\w\\-]+");
    }

    /**
     * Add a Pattern
     *
     * @param c Trigger symbol that can use mention by entering the symbol, such as "@", "#"
     * @param p Pattern
     */
    public void addPattern(String c, String p) {
        // A key that is already present has its pattern replaced.
        patterns.put(c, Pattern.compile(p));
    }

    /**
     * Get a list of mentions content
     *
     * @param c          Keyword whose result expected
     * @param hasPattern Whether to remove the trigger symbol from the results
     */
    public List<String> getMentions(String c, boolean hasPattern) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(getText().toString())) return list;

        for (Map.Entry<String, Pattern> e : patterns.entrySet()) {
            // Only the entry keyed c is scanned.
            if (!e.getKey().equals(c)) continue;
            Matcher matcher = e.getValue().matcher(getText().toString());
            while (matcher.find()) {
                String m = matcher.group();
                // Drops the first character, which is the one-character trigger; for "@ab x @ab
                // @cd" with "@" and true, the result is [ab, cd], duplicates skipped and
                // first-seen order kept.
                if (hasPattern) m = m.substring(1);
                if (!list.contains(m)) list.add(m);
            }
            break;
        }

        return list;
    }

    /**
     * Moves the cursor to the end after the text is set
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        if (moveCursorToEnd == null)
            moveCursorToEnd = () -> setSelection(getText().length());
        // Posted, so the cursor moves after the current layout and selection work has finished.
        post(moveCursorToEnd);
    }

    @Override
    public boolean isSelected() {
        // Returns the field only, not the View selected state.
        return selected;
    }

    @Override
    public void setSelected(boolean b) {
        // Stores the flag without calling the View implementation.
        this.selected = b;
    }

    /**
     * Set the callback listeners
     *
     * @param listener callback listeners
     */
    public void setOnMentionInputListener(OnMentionListener listener) {
        this.mentionListener = listener;
    }

    public void setOnDeleteFormatRange(OnFormatDeleteListener formatDeleteListener) {
        this.formatDeleteListener = formatDeleteListener;
    }

    /**
     * Set the color of mention words
     */
    public void setMentionTextColor(int color) {
        // Takes effect on the next text change.
        mentionColor = color;
    }

    /**
     * when a format delete
     */
    public interface OnFormatDeleteListener {
        void onFormatDeleted(CharSequence formatText);
    }

    /**
     * Insert a format item at the cursor
     */
    public void insertFormatItem(FormatItem item) {
        if (item == null) return;
        CharSequence seq = item.charSequence();
        Editable target = getText();
        // The item is inserted at the selection start, and the range covers exactly its length.
        int start = getSelectionStart();
        int end = start + seq.length();
        target.insert(start, seq);
        FormatRange.FormatData data = item.formatData();
        FormatRange range = new FormatRange(start, end);
        range.setFormatData(data);
        range.setText(seq);
        rangeManager.addRange(range);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.yellow_fdc300));
        // Set after insert, whose onTextChanged pass has already run; later passes remove it only
        // if this colour equals mentionColor.
        target.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void insertWithPrefix(FormatItem item, boolean refresh, String appending) {
        if (item == null) return;
        // A null appending becomes the text "null" through string concatenation.
        CharSequence seq = appending + item.charSequence();
        Editable target = getText();
        int start = getSelectionStart();
        int end = start + seq.length();
        target.insert(start, seq);
        FormatRange.FormatData data = item.formatData();
        FormatRange range = new FormatRange(start, end);
        range.setFormatData(data);
        range.setText(seq);
        // When refresh is false, the text is coloured but not registered, so selection snapping
        // and format ignore it.
        if (refresh) {
            rangeManager.addRange(range);
        }
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.yellow_fdc300));
        target.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Insert a text at the cursor as a format item
     */
    public void insertText(CharSequence seq) {
        insertFormatItem(new ColoredText(seq));
    }

    /**
     * replace editable text with a content contains flags
     */
    public CharSequence getFormatCharSequence() {
        String content = getText().toString();
        // Works on the plain string; what replaces each range is decided by the manager.
        return rangeManager.format(content);
    }

    /**
     * get range manager
     */
    public RangeLookup getRangeManager() {
        // Exposes the manager only through the RangeLookup type.
        return rangeManager;
    }
}

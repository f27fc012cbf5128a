/*
 * Text input that colors @-mentions and other registered regex patterns, and tracks inserted
 * formatted items as ranges. Every text change runs highlightMentions, which strips all foreground
 * color spans and recolors each regex match; a text watcher reports when a single typed character
 * equals a pattern key. Inserted FormatItems go into rangeManager, which onSelectionChanged uses
 * to keep the caret out of those ranges and getFormatCharSequence uses to build formatted text.
 * Touch handling lets the field scroll itself inside a scrolling parent and hands the gesture back
 * once its scroll reaches an end.
 */
package com.melrania.eatcurry.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.melrania.eatcurry.R;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shared.app.core.model.FormatRange;
import shared.app.core.model.MentionRange;
import shared.app.core.util.range.MentionRangeManager;
import shared.app.core.util.range.RangeLookup;
import shared.app.core.view.widget.mention.FormatItem;
import shared.app.core.view.widget.mention.MentionInputConnection;
import shared.app.core.view.widget.mention.MentionTextWatcher;

public class MentionEditText extends AppCompatEditText {

	public static final String HASHTAG_PREFIX = "#";

	/**
	 * Matches # followed by one or more CJK ideographs in U+4E00..U+9FA5, word characters or
	 * hyphens; the mention pattern uses the same set after @.
	 */
	public static final String HASHTAG_PATTERN = HASHTAG_PREFIX + "[\\u4e00-\\u9fa5\\w\\-]+";
	private static final String MENTION_PREFIX = "@";
	private static final String MENTION_PATTERN = MENTION_PREFIX + "[\\u4e00-\\u9fa5\\w\\-]+";

	public int mentionTextColor;
	public List<MentionRange> mentionRanges;
	/**
	 * Keyed by the trigger character. A key is compared with one typed character, and findMentions
	 * trims it as a one-character prefix.
	 */
	public Map<String, Pattern> mentionPatterns = new HashMap<>();
	public com.melrania.eatcurry.view.widget.MentionEditText.MentionInputListener mentionInputListener;
	public MentionRangeManager rangeManager;
	public FormatDeleteListener deleteFormatListener;
	/**
	 * Created once by setText and reused for every later post.
	 */
	public Runnable selectionRunnable;

	/**
	 * The view's own flag: setSelected and isSelected use it instead of the View selected state,
	 * and every text change resets it to false.
	 */
	public boolean selected;

	public boolean canScroll;
	/**
	 * Set when the scroll reaches an end. From then until the next ACTION_DOWN, dispatched events
	 * are turned into ACTION_CANCEL.
	 */
	public boolean touchBlocked = false;

	/**
	 * Scrollable distance in pixels: layout height minus visible height. It is negative when the
	 * text fits.
	 */
	public int scrollRange;

	public MentionEditText(Context context, AttributeSet attrs, int defStyleRes) {
		super(context, attrs, defStyleRes);
		init();
	}

	public MentionEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MentionEditText(Context context) {
		super(context);
		init();
	}

	private boolean computeCanScroll() {
		int scrollY = getScrollY();
		// For example, a layout of 500, a view of 300 and paddings of 20 and 20 give 500 - 260 =
		// 240.
		int height = getLayout().getHeight() - (getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom());
		this.scrollRange = height;
		if (height == 0) return false;
		// With a positive range this is true at every scrollY, since 0 passes the second test and
		// anything above 0 passes the first. With a negative range such as -100, scrollY 0 fails
		// both, so text that fits never counts as scrollable.
		return ((scrollY > 0) || (scrollY < this.scrollRange - 1));
	}

	private void highlightMentions() {
		selected = false;

		if (mentionRanges != null)
			mentionRanges.clear();

		Editable text = getText();
		// The TextView constructor sets the layout's text before the fields above are initialised.
		if (text == null || TextUtils.isEmpty(text.toString()) || mentionPatterns == null)
			return;

		// Removes every ForegroundColorSpan, including those set by insertFormatItem, so the
		// colors reflect only the current matches.
		ForegroundColorSpan[] foregroundSpans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
		for (ForegroundColorSpan foregroundSpan : foregroundSpans)
			text.removeSpan(foregroundSpan);

		String str = text.toString();
		for (Map.Entry<String, Pattern> entry : mentionPatterns.entrySet()) {
			Matcher matcher = entry.getValue().matcher(str);
			int lastMatchEnd = -1;
			while (matcher.find()) {
				String group = matcher.group();
				// Searches for the matched text from the previous match's end, so identical
				// matches map to successive positions. For example, in "@a @a" the second match
				// resolves to 3, not 0.
				int matchStart = lastMatchEnd != -1 ? str.indexOf(group, lastMatchEnd) : str.indexOf(group);
				int matchEnd = (matchStart + group.length());
				lastMatchEnd = matchEnd;

				ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(getContext(), R.color.yellow_fdc300));
				text.setSpan(foregroundSpan, matchStart, matchEnd, Editable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// Offsets into the current text; the list is rebuilt from scratch on each change.
				mentionRanges.add(new MentionRange(matchStart, matchEnd));
			}
		}
	}

	private void resetToDefaultPatterns() {
		mentionPatterns.clear();
		// Only the @ pattern is active by default.
		addPattern(MENTION_PREFIX, MENTION_PATTERN);
	}

	private void init() {
		mentionRanges = new ArrayList<>(5);
		resetToDefaultPatterns();

		mentionTextColor = getResources().getColor(R.color.yellow_fdc300);
		rangeManager = new MentionRangeManager();

		MentionTextWatcher mentionTextWatcher = new MentionTextWatcher(this);
		mentionTextWatcher.setOnTextChangedListener(
				(deletedText, oldText, deletionIndex, beforeCount, afterCount) -> {
				  // Any non-empty oldText is reported to the delete listener.
				  if (!TextUtils.isEmpty(oldText) && deleteFormatListener != null)
					deleteFormatListener.onFormatRangeDeleted(oldText);

				  // Only a one-character change can trigger a pattern; multi-character changes
				  // never do.
				  if (afterCount == 1 && !TextUtils.isEmpty(deletedText)) {
					// check whether the single inserted character triggers a pattern
					char c = deletedText.toString().charAt(deletionIndex);

					for (Map.Entry<String, Pattern> entry : mentionPatterns.entrySet()) {
						// Keys longer than one character never match here. The loop stops at the
						// first matching key only when a listener is set.
						if(entry.getKey().equals(String.valueOf(c))){
							if (mentionInputListener != null) {
								mentionInputListener.onMentionTriggered(entry.getKey());
								break;
							}
						}
					}
				  }
				});

		addTextChangedListener(mentionTextWatcher);
	}

	/**
	 * 插入FormatItem(格式化Text)
	 */
	public void insertFormatItem(FormatItem formatItem) {
		if (formatItem != null) {
			CharSequence insertText = formatItem.charSequence();
			Editable formatText = getText();
			int selectionStart = getSelectionStart();
			// This is the end offset of the inserted text. For example, inserting "@Ann" at caret
			// 3 gives the range 3..7.
			int stringStart = (insertText.length() + selectionStart);

			// 插入文字, 生成对应的MentionRange
			formatText.insert(selectionStart, insertText);
			FormatRange.FormatData formatData = formatItem.formatData();
			FormatRange mentionRange = new FormatRange(selectionStart, stringStart);
			mentionRange.setFormatData(formatData);
			mentionRange.setRangeCharSequence(insertText);
			rangeManager.add(mentionRange);

			// 设置Mention文字的颜色
			ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(getContext(), R.color.yellow_fdc300));
			// Set after the insert, because the insert's text change runs highlightMentions, which
			// strips every foreground span; a span set before the insert would be removed.
			formatText.setSpan(foregroundColorSpan, selectionStart, stringStart, Editable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}

	public void insertFormatItemWithPrefix(FormatItem formatItem, boolean autoSaveRange, String prefix) {
		if (formatItem != null) {
			// The prefix is part of the inserted text, the range and the colored span.
			CharSequence insertText = prefix + formatItem.charSequence();
			Editable formatText = getText();
			int selectionStart = getSelectionStart();
			int stringStart = (insertText.length() + selectionStart);

			// 插入文字, 生成对应的MentionRange
			formatText.insert(selectionStart, insertText);
			FormatRange.FormatData formatData = formatItem.formatData();
			FormatRange mentionRange = new FormatRange(selectionStart, stringStart);
			mentionRange.setFormatData(formatData);
			mentionRange.setRangeCharSequence(insertText);
			// When false, the text is inserted and colored but never added to rangeManager.
			if (autoSaveRange)
				rangeManager.add(mentionRange);

			// 设置Mention文字的颜色
			ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(getContext(), R.color.yellow_fdc300));
			formatText.setSpan(foregroundColorSpan, selectionStart, stringStart, Editable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// A new gesture clears the block set by onScrollChanged.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touchBlocked = false;
		}
		if (touchBlocked) {
			// The event itself is rewritten, so the superclass handles a cancel instead of the
			// original action.
			event.setAction(MotionEvent.ACTION_CANCEL);
		}

		return super.dispatchTouchEvent(event);
	}

	/**
	 * EditText中带指定格式化的文字
	 */
	public CharSequence getFormatCharSequence() {
		String currentText = getText().toString();
		// Built by rangeManager from the plain text and the ranges it holds.
		return rangeManager.getFormatCharSequence(currentText);
	}

	/**
	 * 保存FormatText和Text之间的关系
	 */
	public RangeLookup getRangeManager() {
		return rangeManager;
	}

	@Override
	public boolean isSelected() {
		return selected;
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
		InputConnection connection = super.onCreateInputConnection(editorInfo);
		if (connection != null) {
			// TextView sets IME_FLAG_NO_ENTER_ACTION for multi-line input; clearing it lets the
			// keyboard show its action key.
			editorInfo.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
		}
		// The connection is wrapped whatever the superclass returned.
		return new MentionInputConnection(connection, true, this);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Recomputed on every measure, since text and size changes alter the scroll range.
		canScroll = computeCanScroll();
	}

	@Override
	public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
		super.onScrollChanged(left, top, oldLeft, oldTop);
		// Reaching the top or the bottom releases the parent and cancels the rest of this gesture
		// here, so further dragging can scroll the parent.
		if ((top == scrollRange) || (top == 0)) {
			getParent().requestDisallowInterceptTouchEvent(false);
			touchBlocked = true;
		}
	}

	@Override
	public void onSelectionChanged(int selStart, int selEnd) {
		super.onSelectionChanged(selStart, selEnd);

		// rangeManager is null while the superclass constructor runs. Returns early when the
		// manager reports these offsets as equal.
		if (rangeManager == null || rangeManager.isEqual(selStart, selEnd))
			return;

		MentionRange mentionRange = rangeManager.getClosestRange(selStart, selEnd);
		// A range that ends exactly at the selection end clears the selected flag.
		if (mentionRange != null && mentionRange.getEnd() == selEnd) {
			selected = false;
		}

		mentionRange = rangeManager.getOverlappingRange(selStart, selEnd);
		if (mentionRange != null) {
			// Move the selection outside the mention, relative to the selection start.
			if (selStart == selEnd) {
				// Each setSelection call re-enters this method with the new offsets.
				int newSelEnd = mentionRange.getAnchorPosition(selStart);
				setSelection(newSelEnd);
			}
			else {
				// Expand the selection to include the full mention at the end offset.
				if (selEnd < mentionRange.getEnd())
					setSelection(selStart, mentionRange.getEnd());

				// Expand the selection to include the full mention at the start offset.
				if (selStart > mentionRange.getStart())
					setSelection(mentionRange.getStart(), selEnd);
			}
		}
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		highlightMentions();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean consumed = super.onTouchEvent(event);

		if (canScroll) {
			if (!touchBlocked) {
				// Only while not blocked, so once an end is reached the parent may intercept
				// again.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
		}
		else {
			// Text that cannot scroll never keeps the gesture from the parent.
			getParent().requestDisallowInterceptTouchEvent(false);
		}

		return consumed;
	}

	public void setMentionTextColor(int color) {
		mentionTextColor = color;
	}

	public void setOnDeleteFormatRange(FormatDeleteListener listener) {
		deleteFormatListener = listener;
	}

	public void setOnMentionInputListener(MentionInputListener listener) {
		mentionInputListener = listener;
	}

	@Override
	public void setSelected(boolean isSelected) {
		// Does not call super, so the View selected state is left unchanged.
		selected = isSelected;
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);

		if (selectionRunnable == null)
			selectionRunnable = () -> setSelection(getText().length());

		post(selectionRunnable);
	}

	public interface MentionInputListener {
		void onMentionTriggered(String pattern);
	}

	public void replacePatterns(String pattern, String regex) {
		// Keeps only the given pattern and the default @ pattern. If the key is @, the default
		// regex replaces the one given, because it is stored second.
		mentionPatterns.clear();
		addPattern(pattern, regex);
		addPattern(MENTION_PREFIX, MENTION_PATTERN);
	}

	public interface FormatDeleteListener {
		void onFormatRangeDeleted(CharSequence charSequence);
	}

	/**
	 * Wraps plain text as a FormatItem whose format data is that same text. It is an inner class,
	 * so each instance holds the enclosing editor.
	 */
	public class PlainTextFormat implements FormatItem {

		public final CharSequence sequence;

		public PlainTextFormat(CharSequence sequence) {
			this.sequence = sequence;
		}

		@Override
		public CharSequence charSequence() {
			return sequence;
		}

		@Override
		public FormatRange.FormatData formatData() {
			// A new data object on each call; all of them read the same sequence.
			return new PlainFormatData();
		}

		@Override
		public int color() {
			return 0xFFFF9600;
		}

		public class PlainFormatData implements FormatRange.FormatData {

			@Override
			public CharSequence formatCharSequence() {
				return PlainTextFormat.this.sequence;
			}
		}
	}

	public void insertText(CharSequence text) {
		FormatItem formatItem = new PlainTextFormat(text);
		// Goes through insertFormatItem, so the text is tracked as a range and colored.
		insertFormatItem(formatItem);
	}

	public void clearText() {
		// Clears the tracked ranges as well as the text; setText then moves the caret to offset 0.
		rangeManager.clear();
		setText("");
	}

	public void addPattern(String tag, String pattern) {
			// put replaces any pattern already stored under the same tag.
			mentionPatterns.put(tag, Pattern.compile(pattern));
	}

	public List<String> findMentions(String tag, boolean trimPrefix) {
		List<String> mentions = new ArrayList<>();
		// Empty text or an unknown tag gives an empty list.
		if (TextUtils.isEmpty(getText().toString()))
			return mentions;

		for (Map.Entry<String, Pattern> entry : mentionPatterns.entrySet()) {
			if(entry.getKey().equals(tag)){
				Matcher matcher = entry.getValue().matcher(getText().toString());
				while (matcher.find()) {
					String mention = matcher.group();
					if (trimPrefix)
						mention = mention.substring(1);

					// Each mention is kept once, in order of first appearance. For example, "@a @b
					// @a" with trimming gives [a, b].
					if (!mentions.contains(mention))
						mentions.add(mention);
				}
				break;
			}
		}

		return mentions;
	}

}

/*
 * Robolectric tests for the question bank: the list, the random pick, the detail screen, moving
 * within a category, and search. Each starts from the intent a main-screen button sends, or from a
 * PoemsShow opened directly with a string id.
 */
package com.example.JiSuanJiErJiKaoShiTiKu539;

import static com.example.JiSuanJiErJiKaoShiTiKu539.MainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {
	
	/**
	 * Uses the intent MainActivity actually started, so the activity under test receives real
	 * launch extras.
	 */
	static Intent fromMainButton(int id) {
		MainActivity main = start(null);
		main.findViewById(id).performClick();
		return shadowOf(main).getNextStartedActivity();
	}
	
	static PoemsShow show(String id) {
		// PoemsShow reads its question from the "id" string extra.
		return Robolectric.buildActivity(PoemsShow.class, new Intent().putExtra("id", id)).setup().get();
	}
	
	static String text(PoemsShow show, int id) {
		return ((TextView) show.findViewById(id)).getText().toString();
	}
	
	@Test
	public void listShowsQuestionsAndTapOpensOne() {
		ClassList list = Robolectric.buildActivity(ClassList.class, fromMainButton(R.id.Button01)).setup().get();
		ListView view = list.getListView();
		// The bundled database holds six questions with id above 6, and the first row in id order
		// is the stack question.
		assertEquals(6, view.getAdapter().getCount());
		assertEquals("栈的特点", view.getAdapter().getItem(0));
		// Position 1 is the second row, whose id must open the identifier question.
		shadowOf(view).performItemClick(1);
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(PoemsShow.class.getName(), open.getComponent().getClassName());
		assertEquals("合法的标识符", text(show(open.getStringExtra("id")), R.id.NameTV));
	}
	
	@Test
	public void randomQuestionOpensOneOfTheBank() {
		RandomTopicShow random = Robolectric.buildActivity(RandomTopicShow.class, fromMainButton(R.id.Button02)).setup().get();
		Intent open = shadowOf(random).getNextStartedActivity();
		assertEquals(PoemsShow.class.getName(), open.getComponent().getClassName());
		// The pick must be one of the six ids listed, and RandomTopicShow must have finished.
		assertTrue(Arrays.asList("7", "8", "9", "10", "11", "12").contains(open.getStringExtra("id")));
		assertTrue(random.isFinishing());
	}
	
	@Test
	public void questionShowsFromDatabase() {
		PoemsShow show = show("7");
		assertEquals("栈的特点", text(show, R.id.NameTV));
		assertEquals("所属分类：公共基础知识", text(show, R.id.ClassTV));
		assertTrue(text(show, R.id.ContentTV).startsWith("下列关于栈的叙述中，正确的是"));
	}
	
	@Test
	public void nextAndPreviousStayInCategoryAndStopAtEnds() {
		String[][] moves = {{"7", "9"}, {"11", "9"}};//下一篇跳过其他分类的8，上一篇跳过10
		int[] buttons = {R.id.button3, R.id.button1};
		for (int i = 0; i < 2; i++) {
			PoemsShow show = show(moves[i][0]);
			// Moving to another question is expected to call System.exit after starting the next
			// PoemsShow, so the click goes through clickExpectingExit and the started intent is
			// still recorded.
			clickExpectingExit((Button) show.findViewById(buttons[i]));
			assertEquals(moves[i][1], shadowOf(show).getNextStartedActivity().getStringExtra("id"));
		}
		// From 11, the last question in its category, Next only shows a toast; from 7, the first,
		// Previous does the same.
		show("11").findViewById(R.id.button3).performClick();
		assertEquals("请点击上一篇！", ShadowToast.getTextOfLatestToast());
		show("7").findViewById(R.id.button1).performClick();
		assertEquals("请点击下一篇！", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void searchOpensWebPageForKeyword() {
		PoemsShow show = show("8");
		// For question 8, the search button opens UrlShow with a search built from its keywords.
		show.findViewById(R.id.button2).performClick();
		assertEquals("http://www.baidu.com/s?word=C语言 标识符", loadedUrl(shadowOf(show).getNextStartedActivity()));
	}
}

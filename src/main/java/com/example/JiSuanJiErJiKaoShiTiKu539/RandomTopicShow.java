/*
 * A short-lived activity that picks one question id above 6 at random, opens PoemsShow with it,
 * and then finishes.
 */
package com.example.JiSuanJiErJiKaoShiTiKu539;

import android.Wei.SqliteOper;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

public class RandomTopicShow extends PublicClass2 {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SqliteOper SO=new SqliteOper(this,PublicClass.DatabaseFileDirectory,PublicClass.DatabaseFileName,R.raw.jisuanjierjikaoshitiku539);
		// SQLite's random() ordering with limit 1 yields at most one row.
		Cursor cursor=SO.PublicSelect("id", "tb_SMS", "where id>6", "order by random() limit 1");
		// With no matching rows nothing is started, and the activity still finishes.
		if (cursor.moveToNext()) {
			Intent intent = new Intent();
			intent.setClass(RandomTopicShow.this, PoemsShow.class);
			intent.putExtra("id",cursor.getString(0));
			startActivity(intent);
		}
		cursor.close();
		SO.closeButDoNotDelete();
		// Finishing means Back from PoemsShow skips this screen.
		finish();
	}
}

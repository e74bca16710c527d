/*
 * Lists the questions from table tb_SMS with id above 6 in id order, and opens PoemsShow with the
 * id of the tapped row.
 */
package com.example.JiSuanJiErJiKaoShiTiKu539;

import android.Wei.SqliteOper;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class ClassList extends PublicClass {
	
	/**
	 * Filled in step with the adapter's names, so list position i maps to the id of row i.
	 */
	private ArrayList<String> ids=new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArrayList<String> names=new ArrayList<String>();
		SqliteOper SO=new SqliteOper(this,DatabaseFileDirectory,DatabaseFileName,R.raw.jisuanjierjikaoshitiku539);
		Cursor cursor=SO.PublicSelect("id,name", "tb_SMS", "where id>6", "order by id");
		while (cursor.moveToNext()) {
			ids.add(cursor.getString(0));
			names.add(cursor.getString(1));
		}
		// The adapter keeps its own list of strings, so the cursor and database can close before
		// it is set.
		cursor.close();
		SO.closeButDoNotDelete();
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(ClassList.this, PoemsShow.class);
		// The id goes as a string extra, the form the cursor returned it in.
		intent.putExtra("id",ids.get(position));
		startActivity(intent);
	}
}

/*
 * Shows one row of table tb_SMS, chosen by the "id" extra, with its category name from tb_Class
 * and its Options1 text. It offers previous/next navigation within the same ClassId and a web
 * search on the row's keyword. Each database read opens a fresh SqliteOper on the bundled database
 * and closes it afterwards. Navigation relaunches this activity with a new id and then ends the
 * process.
 */
package com.example.JiSuanJiErJiKaoShiTiKu539;

import android.Wei.Base;
import android.Wei.MessageOper;
import android.Wei.SqliteOper;
import android.Wei.StringOper;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;

public class PoemsShow extends PublicClass2 {
	
	/**
	 * Current row id, parsed from the launching intent's "id" extra.
	 */
	private int id=0;
	/**
	 * Stays "0" when no tb_SMS row matches. It is used both for the category lookup and for the
	 * neighbour queries.
	 */
	private String ClassId="0";
	private TextView NameTV,ClassTV,ContentTV;
	private String Options1="",Options2="",keyword="左传",name="",logo="";
	private Button button1,button2,button3;
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
	@Override
	public void onBackPressed() {
		finish();
		System.exit(0);
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);//设置为无标题栏
		// Fullscreen and no-title flags are set before super.onCreate and setContentView so they
		// take effect before content exists.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置为全屏
		super.onCreate(savedInstanceState);
		setContentView(R.layout.poems_show);
		
		BindingLayout();
		// getExtras() is dereferenced directly, so launching without extras throws here.
		id=StringOper.ToInt(getIntent().getExtras().getString("id"));
		// 从数据库里面提取数据
		SqliteOper SO=new SqliteOper(this,PublicClass.DatabaseFileDirectory,PublicClass.DatabaseFileName,R.raw.jisuanjierjikaoshitiku539);
		Cursor cursor=SO.PublicSelect("name,logo,ClassId,Options1,Options2,keyword", "tb_SMS", "where id="+id, "");
		// If several rows match, the last one read wins. An exception mid-row keeps the fields
		// assigned before it and the defaults for the rest.
		while (cursor.moveToNext()) {
			try {
				ClassId=cursor.getString(cursor.getColumnIndex("ClassId"));
				name=cursor.getString(cursor.getColumnIndex("name"));
				logo=Base.decode(cursor.getString(cursor.getColumnIndex("logo")));
				Options1=Base.decode(cursor.getString(cursor.getColumnIndex("Options1")));
				Options2=Base.decode(cursor.getString(cursor.getColumnIndex("Options2")));
				keyword=Base.decode(cursor.getString(cursor.getColumnIndex("keyword")));
			} catch (Exception e) {

			}
		}
		cursor.close();
		SO.closeButDoNotDelete();
		NameTV.setText(name);
		// 逐个提取所属分类
		SqliteOper SO1=new SqliteOper(this,PublicClass.DatabaseFileDirectory,PublicClass.DatabaseFileName,R.raw.jisuanjierjikaoshitiku539);
		// The category name is fetched with a second connection, after the first has been closed.
		// Only the first returned row is used.
		Cursor cursor1=SO1.PublicSelect("Name", "tb_Class", "where id="+ClassId, "order by id desc");
		if (cursor1.moveToNext()) {//提取数据
			ClassTV.setText("所属分类："+Base.decode(cursor1.getString(cursor1.getColumnIndex("Name"))));
		}
		cursor1.close();
		SO1.closeButDoNotDelete();
		ContentTV.setText(Options1+"\n");
		button1.setOnClickListener(new OnClickListener() {                      
			@Override
			public void onClick(View v) {
				ToPreviousPage(PoemsShow.class,id+"");
			}
				});
		button2.setOnClickListener(new OnClickListener() {                      
			@Override
			public void onClick(View v) {
				ToUrlShow(UrlShow.class,keyword);
			}
				});
		button3.setOnClickListener(new OnClickListener() {                      
			@Override
			public void onClick(View v) {
				ToNextPage(PoemsShow.class,id+"");
			}
				});
	}
	
	/**
	 * Finds the largest id below the current one in the same ClassId, ignoring ids 6 and lower.
	 * With ids 7, 12 and 20 in the class and current id 20, it picks 12. "0" means no neighbour
	 * was found, and a toast is shown instead.
	 */
	public void ToPreviousPage(Class<?> cls,String id) {
		 Intent intent = new Intent();    
		 intent.setClass(PoemsShow.this, cls);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		String next="0";
		SqliteOper SO1=new SqliteOper(this,PublicClass.DatabaseFileDirectory,PublicClass.DatabaseFileName,R.raw.jisuanjierjikaoshitiku539);
		Cursor cursor1=SO1.PublicSelect("id", "tb_SMS", "where id>6 and ClassId="+ClassId+" and id<"+id, "order by id desc");
		if (cursor1.moveToNext()) {//提取数据
			next=cursor1.getString(cursor1.getColumnIndex("id"));
		}
		cursor1.close();
		SO1.closeButDoNotDelete();
		if (!next.equals("0")) {
			intent.putExtra("id",next);
			startActivity(intent);
			// The new instance is started before this one finishes and the process exits.
			finish();
			System.exit(0);	
		}
		else {
			MessageOper.LocatableMessage(this, "请点击下一篇！", 0, 200, Toast.LENGTH_LONG);
		}
	}
	/**
	 * Mirror of ToPreviousPage: picks the smallest id above the current one in the same ClassId.
	 * For ids 7, 12 and 20 with current id 12, it opens 20.
	 */
	public void ToNextPage(Class<?> cls,String id) {
		 Intent intent = new Intent();    
		 intent.setClass(PoemsShow.this, cls);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		String next="0";
		SqliteOper SO1=new SqliteOper(this,PublicClass.DatabaseFileDirectory,PublicClass.DatabaseFileName,R.raw.jisuanjierjikaoshitiku539);
		Cursor cursor1=SO1.PublicSelect("id", "tb_SMS", "where id>6 and ClassId="+ClassId+" and id>"+id, "order by id asc");
		if (cursor1.moveToNext()) {//提取数据
			next=cursor1.getString(cursor1.getColumnIndex("id"));
		}
		cursor1.close();
		SO1.closeButDoNotDelete();
		if (!next.equals("0")) {
			intent.putExtra("id",next);
			startActivity(intent);
			finish();
			System.exit(0);	
		}
		else {
			MessageOper.LocatableMessage(this, "请点击上一篇！", 0, 200, Toast.LENGTH_LONG);
		}
	}
	/**
	 * Opens UrlShow with a search URL ending in the row's keyword, or in the field's initial value
	 * when the row had none.
	 */
	public void ToUrlShow(Class<?> cls,String keyword) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		intent.putExtra("Url","http://www.baidu.com/s?word="+keyword);//传一个参数到UrlShow
		startActivity(intent);
	}
	
	public void BindingLayout() {
		NameTV=(TextView)findViewById(R.id.NameTV);
		ClassTV=(TextView)findViewById(R.id.ClassTV);
		ContentTV=(TextView)findViewById(R.id.ContentTV);
		button1=(Button)findViewById(R.id.button1);
		button2=(Button)findViewById(R.id.button2);
		button3=(Button)findViewById(R.id.button3);
	}
	
	/**
	 * Opens UrlShow with the given URL passed through unchanged.
	 */
	public void OpenUrl(String Url) {
		Intent intent = new Intent();
		intent.setClass(PoemsShow.this, UrlShow.class);
		intent.putExtra("Url",Url);
		startActivity(intent);
	}
}

/*
 * Plain-Activity counterpart of PublicClass's helpers. It reads and writes string values in the
 * same "data" SharedPreferences file and shows a toast anchored at the top centre. MainActivity
 * and PoemsShow use it for their preference values.
 */
package com.example.JiSuanJiErJiKaoShiTiKu539;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.Gravity;
import android.widget.Toast;

public class PublicClass2 extends Activity {
	
	/**
	 * Stores the value under name, replacing any earlier value, and commits synchronously.
	 * GetPreferences returns DefaultValue for a key never written.
	 */
	public void SetPreferences(String name,String Value) {
		SharedPreferences sharedata = getSharedPreferences("data", MODE_PRIVATE);//生成文件名为data的对象
		Editor sharedata_Editor =sharedata.edit();//生成Editor对象
		sharedata_Editor.putString(name,Value);
		sharedata_Editor.commit();//保存数据信息
	}
	
	public String GetPreferences(String name,String DefaultValue) {
		SharedPreferences sharedata = getSharedPreferences("data", MODE_PRIVATE);
		String result=sharedata.getString(name,DefaultValue);//使用getString方法获得value，注意第2个参数是value的默认值
		return result;
	}
	
	public void LocatableMessage(String MessageContent,int X,int Y) {
		Toast toast=Toast.makeText(getApplicationContext(), MessageContent,Toast.LENGTH_LONG);
		toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, X, Y);//设定提示的位置 
		toast.show();
	}
}

/*
 * Shared base for list screens. It holds the bundled database's file name and directory, string
 * helpers over the "data" SharedPreferences file, a top-positioned toast, zero-padding for date
 * parts, and a check that gates the news/weather notification.
 */
package com.example.JiSuanJiErJiKaoShiTiKu539;

import android.Wei.ApkOper;
import android.app.ListActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.Gravity;
import android.widget.Toast;

public class PublicClass extends ListActivity {
	public static final String DatabaseFileName = "JiSuanJiErJiKaoShiTiKu539.db";
	public static final String DatabaseFileDirectory = "/JiSuanJiErJiKaoShiTiKu539/";
	
	/**
	 * Writes to the same "data" file that PublicClass2 uses, so values are shared across both base
	 * classes. commit() writes synchronously.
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
	
	/**
	 * The toast is anchored top-centre; X and Y offset it from there.
	 */
	public void LocatableMessage(String MessageContent,int X,int Y) {
		Toast toast=Toast.makeText(getApplicationContext(), MessageContent,Toast.LENGTH_LONG);
		toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, X, Y);//设定提示的位置 
		toast.show();
	}
	
	/**
	 * Pads single-character results with a leading zero: 7 becomes "07" and 12 stays "12". A
	 * negative single digit such as -1 is already two characters and stays "-1".
	 */
	public static String EnsureLength(int number2) {
		if(number2+""!=null && (number2+"").length()<2)
			return "0"+number2;
		else
			return number2+"";
	}
	
	/**
	 * Returns false when either of the checked packages is installed, and true otherwise. An
	 * exception leaves the initial true.
	 */
	public static boolean IfNotification(Context context) {
		boolean Notification=true;
		try {
		String PackageName="com.src.zhang.ShouJiWangZhiDaQuan007";
		if (ApkOper.isAvilible(context, PackageName)) {
			     Notification=false;
		}
		else {
			PackageName="com.src.zhang.WangZhiDaQuan12345";
			if (ApkOper.isAvilible(context, PackageName))
			     Notification=false;
			else {
				PackageName="com.src.zhang.ShouJiWangZhiDaQuan007";
				if (ApkOper.isAvilible(context, PackageName))
				     Notification=false;
				else
					Notification=true;
			}
		}
		} catch (Exception e) {

		}
		return Notification;
	}
}

/*
 * Opens a read-write SQLite copy on external storage, seeded once from a raw resource, and runs
 * simple select queries on it.
 */
package android.Wei;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SqliteOper {
	
	private SQLiteDatabase db;
	
	//数据库文件不在外部存储的Directory中时，先从RawId复制过去
	public SqliteOper(Context context,String Directory,String FileName,int RawId) {
		FileOper.MemoryFileToSD(context, Directory, FileName, RawId);
		// The file is opened after the copy, so a new install finds data, and later writes stay in
		// that file across runs.
		db=SQLiteDatabase.openDatabase(FileOper.CreateDirectory(Directory)+FileName, null, SQLiteDatabase.OPEN_READWRITE);
	}
	
	public Cursor PublicSelect(String Columns,String Table,String Where,String Order) {
		// The parts are joined with spaces, so Where and Order carry their own keywords, as in
		// "where id>6" and "order by id".
		return db.rawQuery("select "+Columns+" from "+Table+" "+Where+" "+Order, null);
	}
	
	/**
	 * Callers close their cursors first, as ClassList does.
	 */
	public void closeButDoNotDelete() {
		db.close();
	}
}

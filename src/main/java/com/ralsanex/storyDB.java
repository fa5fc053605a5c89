/*
 * Stores favourite story positions in a SQLite database, with one table per story collection
 * holding FavNo values. OpenHelper creates nine tables of identical shape. open must be called
 * before addFav, favourite or isfavourite, because they use the db field it sets, and close
 * releases it. Callers pass table names that go straight into the SQL, so each name must match a
 * created table.
 */
package com.ralsanex;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class storyDB {

		private Context context;
		private SQLiteDatabase db;
		private OpenHelper openHelper;
		 private static final String DB_NAME = "Ralsanex.db";
		 /**
		  * Raising this number makes onUpgrade run the next time the database is opened.
		  */
		 private static final int DB_VERSION = 3;
		
		public storyDB(Context ctx){
			this.context = ctx;
			openHelper = new OpenHelper(context);
		}
		
		public void open(){
			db = openHelper.getWritableDatabase();
		}
		/**
		 * Returns a database from the helper without setting db, so the other methods still need
		 * open.
		 */
		public SQLiteDatabase getWritableDatabases(){
			return openHelper.getWritableDatabase();
		}
		public void close(){
			db.close();
		}
		
		/**
		 * Inserts without checking for an existing row, so repeated calls add duplicate FavNo
		 * rows. Returns the new row id, or -1 if the insert fails.
		 */
		public long addFav(String Table, int FavPos){
			ContentValues cont = new ContentValues();
			 cont.put("FavNo", FavPos);
			 return db.insert(Table, null, cont);
		}
		
		/**
		 * Toggles a favourite. If any row has this FavNo, all such rows are deleted and false is
		 * returned; otherwise one row is inserted and true is returned. For example, two calls for
		 * position 5 first add it and then remove it.
		 */
		public boolean favourite(String Table,int position){
			String qry = "SELECT * FROM "+Table+" WHERE FavNo="+position;
			Cursor cursor = db.rawQuery(qry, null);
			if(cursor.getCount()>0){
				qry = "DELETE FROM "+Table+" WHERE FavNo="+position ;
				db.delete(Table,"FavNo="+position , null);
					System.out.println("query : "+qry);
					cursor.close(); 	
				return false; 	
			}
			else{
					System.out.println("table : "+Table);
					ContentValues values = new ContentValues();
					values.put("FavNo", position);
					db.insert(Table, null, values);
					
					cursor.close(); 
					return true;
				}
		}
		
		/**
		 * True when at least one row holds this FavNo; the cursor is closed on both paths.
		 */
		public boolean isfavourite(String Table, int position){
			String qry = "SELECT * FROM "+Table+" WHERE FavNo="+position;
			Cursor cursor = db.rawQuery(qry, null);
			if(cursor.getCount()>0){
				cursor.close();
				return true; 	
				}
			else{
				cursor.close();
				return false;
			}
		}
		
		private static class OpenHelper extends SQLiteOpenHelper{
	
			public OpenHelper(Context context){
				super(context, DB_NAME, null, DB_VERSION);
			}


			@Override
			public void onCreate(SQLiteDatabase db) {
				// slNo serves only as the row key; lookups go by FavNo, which has no unique
				// constraint.
				String CREATE_TABLE = 	"CREATE TABLE IF NOT EXISTS Child (" +
										" slNo INTEGER primary key AUTOINCREMENT, FavNo INTEGER NOT NULL"+
										")";
				db.execSQL(CREATE_TABLE);
				
				CREATE_TABLE = 	"CREATE TABLE IF NOT EXISTS Birbal (" +
								" slNo INTEGER primary key AUTOINCREMENT, FavNo INTEGER NOT NULL"+
								")";
				db.execSQL(CREATE_TABLE);
				
				CREATE_TABLE = 	"CREATE TABLE IF NOT EXISTS Thenali (" +
								" slNo INTEGER primary key AUTOINCREMENT, FavNo INTEGER NOT NULL"+
								")";
			
				db.execSQL(CREATE_TABLE);
				CREATE_TABLE = 	"CREATE TABLE IF NOT EXISTS Mulla (" +
								" slNo INTEGER primary key AUTOINCREMENT, FavNo INTEGER NOT NULL"+
								")";
			
				db.execSQL(CREATE_TABLE);
				
				CREATE_TABLE = 	"CREATE TABLE IF NOT EXISTS Moral (" +
								" slNo INTEGER primary key AUTOINCREMENT, FavNo INTEGER NOT NULL"+
								")";
			
				db.execSQL(CREATE_TABLE);
				
				CREATE_TABLE = 	"CREATE TABLE IF NOT EXISTS Panch (" +
								" slNo INTEGER primary key AUTOINCREMENT, FavNo INTEGER NOT NULL"+
								")";
			
				db.execSQL(CREATE_TABLE);
				
				CREATE_TABLE = 	"CREATE TABLE IF NOT EXISTS Fun (" +
								" slNo INTEGER primary key AUTOINCREMENT, FavNo INTEGER NOT NULL"+
								")";
				db.execSQL(CREATE_TABLE);
				
				CREATE_TABLE = 	"CREATE TABLE IF NOT EXISTS Zen (" +
								" slNo INTEGER primary key AUTOINCREMENT, FavNo INTEGER NOT NULL"+
								")";
				db.execSQL(CREATE_TABLE);
				
				CREATE_TABLE = 	"CREATE TABLE IF NOT EXISTS Vikram (" +
								" slNo INTEGER primary key AUTOINCREMENT, FavNo INTEGER NOT NULL"+
								")";
				db.execSQL(CREATE_TABLE);
			}
	
			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion,int newVersion) {
				 	// An upgrade reruns onCreate. Because of IF NOT EXISTS, existing tables and
				 	// their rows stay, and only missing tables are added.
				 	onCreate(db);
			}
		}
}

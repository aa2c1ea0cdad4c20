/*
 * Keeps city data locally: openDatabase opens or creates city.db, creates the province and city
 * tables and seeds both from the two arrays when the city table is empty. Every query goes through
 * queryCityModels, which calls openDatabase itself and maps the first three columns of each row
 * onto a CityModel, so provinces and cities come back as the same type. The connection stays in a
 * field and is reused until closeDatabase closes and clears it.
 */
package com.brimenex.http.client;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brimenex.model.CityModel;

import java.util.ArrayList;

/**
 * 城市数据库访问: the small SQLite file city.db, built on first use from the rows below. Open it
 * with openDatabase before a query and close it with closeDatabase after.
 */
public class NetHelper {

	private static final String DB_NAME = "city.db";

	/** 省份: id, 名称 */
	private static final String[][] PROVINCES = {
		{ "11", "北京" }, { "12", "天津" }, { "13", "河北" }, { "14", "山西" }, { "21", "辽宁" },
		{ "22", "吉林" }, { "23", "黑龙江" }, { "31", "上海" }, { "32", "江苏" }, { "33", "浙江" },
		{ "34", "安徽" }, { "35", "福建" }, { "36", "江西" }, { "37", "山东" }, { "41", "河南" },
		{ "42", "湖北" }, { "43", "湖南" }, { "44", "广东" }, { "45", "广西" }, { "46", "海南" },
		{ "50", "重庆" }, { "51", "四川" }, { "52", "贵州" }, { "53", "云南" }, { "61", "陕西" },
		{ "62", "甘肃" }, { "81", "香港" }, { "82", "澳门" } };

	/** 城市: id(区号), 名称, 拼音首字母, 省份id */
	private static final String[][] CITIES = {
		{ "10", "北京", "B", "11" }, { "22", "天津", "T", "12" }, { "311", "石家庄", "S", "13" },
		{ "351", "太原", "T", "14" }, { "24", "沈阳", "S", "21" }, { "411", "大连", "D", "21" },
		{ "431", "长春", "C", "22" }, { "451", "哈尔滨", "H", "23" }, { "21", "上海", "S", "31" },
		{ "25", "南京", "N", "32" }, { "512", "苏州", "S", "32" }, { "510", "无锡", "W", "32" },
		{ "571", "杭州", "H", "33" }, { "574", "宁波", "N", "33" }, { "551", "合肥", "H", "34" },
		{ "591", "福州", "F", "35" }, { "592", "厦门", "X", "35" }, { "791", "南昌", "N", "36" },
		{ "531", "济南", "J", "37" }, { "532", "青岛", "Q", "37" }, { "371", "郑州", "Z", "41" },
		{ "27", "武汉", "W", "42" }, { "731", "长沙", "C", "43" }, { "20", "广州", "G", "44" },
		{ "755", "深圳", "S", "44" }, { "756", "珠海", "Z", "44" }, { "757", "佛山", "F", "44" },
		{ "769", "东莞", "D", "44" }, { "771", "南宁", "N", "45" }, { "898", "海口", "H", "46" },
		{ "23", "重庆", "C", "50" }, { "28", "成都", "C", "51" }, { "851", "贵阳", "G", "52" },
		{ "871", "昆明", "K", "53" }, { "29", "西安", "X", "61" }, { "931", "兰州", "L", "62" },
		{ "852", "香港", "X", "81" }, { "853", "澳门", "A", "82" } };

	private final Context context;
	private SQLiteDatabase database;

	public NetHelper(Context context) {
		this.context = context;
	}

	/**
	 * Opens city.db, creating and filling the two tables the first time.
	 */
	public SQLiteDatabase openDatabase() {
		// Reopens after closeDatabase or after the handle was closed; an open handle is returned
		// without checking the tables again.
		if (database == null || !database.isOpen()) {
			database = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
			database.execSQL("CREATE TABLE IF NOT EXISTS province (id TEXT PRIMARY KEY, name TEXT)");
			database.execSQL("CREATE TABLE IF NOT EXISTS city (id TEXT PRIMARY KEY, name TEXT, name_sort TEXT, province_id TEXT)");
			// Seeding depends only on the city count; COUNT(*) always yields one row, so
			// moveToFirst succeeds.
			Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM city", null);
			cursor.moveToFirst();
			int count = cursor.getInt(0);
			cursor.close();
			if (count == 0) {
				// All inserts run in one transaction, so an exception rolls back both tables
				// instead of leaving them half filled.
				database.beginTransaction();
				try {
					for (String[] row : PROVINCES) {
						// Bound arguments keep the text as given; each row's length has to match
						// the placeholders, two for provinces and four for cities.
						database.execSQL("INSERT INTO province (id, name) VALUES (?, ?)", row);
					}
					for (String[] row : CITIES) {
						database.execSQL("INSERT INTO city (id, name, name_sort, province_id) VALUES (?, ?, ?, ?)", row);
					}
					database.setTransactionSuccessful();
				} finally {
					database.endTransaction();
				}
			}
		}
		return database;
	}

	public void closeDatabase() {
		if (database != null) {
			database.close();
			database = null;
		}
	}

	/**
	 * All cities, sorted by first letter so the area search can group them.
	 */
	public ArrayList getCityList() {
		// Ids compare as text, so among the "S" cities 上海 (21) comes before 沈阳 (24), 石家庄 (311) and
		// 深圳 (755).
		return queryCityModels("SELECT id, name, name_sort FROM city ORDER BY name_sort, id", null);
	}

	/**
	 * The cities of one province.
	 */
	public ArrayList queryCities(String provinceId) {
		return queryCityModels("SELECT id, name, name_sort FROM city WHERE province_id = ? ORDER BY name_sort, id",
				new String[] { provinceId });
	}

	/**
	 * The provinces, as CityModel rows (id and name).
	 */
	public ArrayList getProvinceList() {
		// NULL fills the third column so the row fits queryCityModels, which leaves nameSort null
		// for provinces.
		return queryCityModels("SELECT id, name, NULL FROM province ORDER BY id", null);
	}

	/**
	 * The city of that name; an empty CityModel (no name) when there is none.
	 */
	public CityModel getCity(String cityName) {
		// A null name skips the query; the match is exact, so 北京市 does not find 北京.
		if (cityName != null) {
			ArrayList cities = queryCityModels("SELECT id, name, name_sort FROM city WHERE name = ?",
					new String[] { cityName });
			if (cities.size() > 0) {
				return (CityModel) cities.get(0);
			}
		}
		return new CityModel();
	}

	private ArrayList queryCityModels(String sql, String[] args) {
		ArrayList cities = new ArrayList();
		// Goes through openDatabase, so a query works without an earlier open, and the handle
		// stays open until closeDatabase.
		Cursor cursor = openDatabase().rawQuery(sql, args);
		while (cursor.moveToNext()) {
			CityModel city = new CityModel();
			city.setCityId(cursor.getString(0));
			city.setCityName(cursor.getString(1));
			city.setNameSort(cursor.getString(2));
			cities.add(city);
		}
		// Only the cursor is closed; the database stays open for later queries.
		cursor.close();
		return cities;
	}
}

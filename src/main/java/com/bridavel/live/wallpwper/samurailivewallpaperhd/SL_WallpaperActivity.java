/*
 * Runs an animated live wallpaper. The service works out screen density and bitmap decode
 * settings, and each engine it creates decodes a background and twenty sprite bitmaps, keeps a
 * subset chosen by a preference, and redraws them in a loop posted on a shared Handler every 40 ms
 * while visible. Each frame fills a solid color, stretches the background over the canvas, then
 * draws every listed sprite through a scale, rotate and translate matrix with its own alpha, while
 * updateSprites grows, shrinks, fades and respawns the sprites. A touch moves one random sprite to
 * the finger at full size and opacity. Visibility, surface and offset callbacks start or stop the
 * loop, and screen size, speed and background live on the service, so every engine shares them.
 */
package com.bridavel.live.wallpwper.samurailivewallpaperhd;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.Random;

import unnamed.RedrawTask;
import unnamed.DataReceiver;
import unnamed.Sprite;

public class SL_WallpaperActivity extends WallpaperService {

	/**
	 * Shared by every engine: it picks which sprite a touch moves, and the respawn position and
	 * rotation in updateSprites.
	 */
	public Random random;
	/**
	 * Points at the private "mypref" file, opened in the engine constructor; it holds the
	 * "background" resource id and the "sl_speed" step, while the sprite count comes from the
	 * default preferences instead.
	 */
	public SharedPreferences prefs;

	/**
	 * Created on the thread that builds the service, so posted tasks run there; every engine posts
	 * and removes its own drawTask on this one Handler.
	 */
	public final Handler handler = new Handler();

	/**
	 * Set in onCreate, which the framework runs before onCreateEngine, so the engine constructor
	 * can turn its dp positions into pixels.
	 */
	public float density;

	/**
	 * Called when the service is first created.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		density = getResources().getDisplayMetrics().density;
		random = new Random();
		decodeOptions = new BitmapFactory.Options();
		// ARGB_4444 stores two bytes per pixel rather than the four of ARGB_8888, halving the
		// memory of every bitmap decoded with these options.
		decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_4444;
		decodeOptions.inPurgeable = true;
		decodeOptions.inInputShareable = true;
	}

	/**
	 * Overwritten by each new engine's constructor, so all engines draw whichever background the
	 * latest one read.
	 */
	public Bitmap background;

	/**
	 * Added to or taken from every sprite's scale on each updateSprites call; it defaults to 0.02
	 * when "sl_speed" is unset.
	 */
	public float speed;

	/**
	 * Set by onSurfaceChanged and used as the exclusive bound for respawn positions;
	 * random.nextInt throws if a sprite respawns while this or screenWidth is still zero.
	 */
	public int screenHeight;

	public int screenWidth;
	/**
	 * With this default of 0, a missing "seekbar" preference falls in the first branch and shows
	 * four sprites.
	 */
	public int defaultSeekbar = 0;

	public double elapsed = 0;

	public int spareInt;

	public int spareCount;

	/**
	 * Built in onCreate; the engine applies it to every sprite decode before KitKat and only to
	 * the last five decodes on KitKat and later.
	 */
	public BitmapFactory.Options decodeOptions;

	/**
	 * Each instance owns its sprite list, paints, touch state and visibility flag; its draw loop
	 * is redraw posting drawTask back onto the service's handler.
	 */
	public class WallpaperEngine extends Engine {
		/**
		 * Holds only the sprites chosen by the seekbar branch; drawing, updating, touch placement
		 * and recycling all walk this list.
		 */
		public ArrayList<Sprite> sprites = new ArrayList<Sprite>();
		public Matrix matrix = new Matrix();
		public SurfaceHolder surfaceHolder;
		/**
		 * Posted with a 40 ms delay by redraw and removed from the handler whenever drawing stops.
		 */
		public final Runnable drawTask = new RedrawTask(this);
		public Canvas canvas;
		public final Paint spritePaint = new Paint();
		public final Paint backgroundPaint = new Paint();
		public float offsetX;
		public float offsetY;
		/**
		 * -1 marks no active press; placeSpriteAtTouch does nothing while either coordinate is
		 * negative.
		 */
		public float touchX = -1;
		public float touchY = -1;
		/**
		 * Set once a press has moved a sprite, so later frames during the same press leave the
		 * sprites alone; cleared together with the coordinates by any event other than a down.
		 */
		public boolean pendingTouch = false;
		/**
		 * Gates rescheduling in redraw: while it is false, no further drawTask is posted.
		 */
		public boolean visible;
		public BroadcastReceiver dataReceiver;

		public WallpaperEngine() {
			sprites.removeAll(sprites);
			spritePaint.setTextSize(72f);
			spritePaint.setAntiAlias(true);
			spritePaint.setFilterBitmap(true);
			spritePaint.setDither(true);
			backgroundPaint.setAntiAlias(true);
			backgroundPaint.setFilterBitmap(true);
			backgroundPaint.setDither(true);
			prefs = getSharedPreferences("mypref", MODE_PRIVATE);
			// The stored int is used directly as a drawable resource id, falling back to sl_bg1.
			int bg = prefs.getInt("background", R.drawable.sl_bg1);
			background = BitmapFactory.decodeResource(getResources(), bg);
			speed = prefs.getFloat("sl_speed", 0.02f);
			Sprite Flower;
			Sprite Flower1;
			Sprite Flower2;
			Sprite Flower3;
			Sprite Flower4;
			Sprite Flower5;
			Sprite Flower6;
			Sprite Flower7;

			Sprite Flower8;
			Sprite Flower9;
			Sprite Flower10;
			Sprite Flower11;
			Sprite Flower12;
			Sprite Flower13;
			Sprite Flower14;
			Sprite Flower15;
			Sprite Flower16;
			Sprite Flower17;
			Sprite Flower18;
			Sprite Flower19;
			// Before KitKat all twenty bitmaps are decoded with decodeOptions; the other branch
			// decodes the first fifteen with default options and the last five with decodeOptions.
			// Positions are dp values rounded half up to pixels: at density 2.0, 20.3333 gives
			// 40.6666 + 0.5 = 41.1666, so 41, and 533.3333 gives 1067.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e1, decodeOptions);
				Flower = new Sprite(bitmap1, (int) (20.3333 * density + 0.5),
						(int) ((533.3333 * density) + 0.5), 0.80f, 1, 50);
				Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e2, decodeOptions);
				Flower2 = new Sprite(bitmap2, (int) ((100 * density) + 0.5f),
						(int) ((450.3333 * density) + 0.5), 0.90f, 57, 120);
				Bitmap bitmap3 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e3, decodeOptions);
				Flower4 = new Sprite(bitmap3, (int) ((120 * density) + 0.5f),
						(int) ((500.3333 * density) + 0.5), 0.50f, 27, 180);
				Bitmap bitmap4 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e4, decodeOptions);
				Flower6 = new Sprite(bitmap4, (int) ((200 * density) + 0.5f),
						(int) ((255.3333 * density) + 0.5), 0.70f, 95, 220);
				Bitmap bitmap5 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e5, decodeOptions);
				Flower7 = new Sprite(bitmap5, (int) ((240 * density) + 0.5f),
						(int) ((150.3333 * density) + 0.5), 0.40f, 25, 20);
				Bitmap bitmap6 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e6, decodeOptions);
				Flower10 = new Sprite(bitmap6, (int) ((280 * density) + 0.5f),
						(int) ((350.3333 * density) + 0.5), 0.20f, 95, 255);
				Bitmap bitmap7 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e7, decodeOptions);
				Flower12 = new Sprite(bitmap7, (int) ((35 * density) + 0.5f),
						(int) ((400.3333 * density) + 0.5), 0.50f, 120, 25);
				Bitmap bitmap8 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e8, decodeOptions);
				Flower9 = new Sprite(bitmap8, (int) ((175 * density) + 0.5f),
						(int) ((100.3333 * density) + 0.5), 0.90f, 2, 200);
				Bitmap bitmap9 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e9, decodeOptions);
				Flower13 = new Sprite(bitmap9, (int) ((280 * density) + 0.5f),
						(int) ((300.3333 * density) + 0.5), 0.70f, 25, 200);
				// sl_e1 is decoded again rather than reusing bitmap1, so each sprite holds its own
				// Bitmap and onDestroy recycles each one once.
				Bitmap bitmap10 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e1, decodeOptions);
				Flower1 = new Sprite(bitmap10, (int) ((50.3333 * density) + 0.5),
						(int) ((533.3333 * density) + 0.5), 0.50f, 250, 155);
				Bitmap bitmap11 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e2, decodeOptions);
				Flower3 = new Sprite(bitmap11, (int) ((150.3333 * density) + 0.5),
						(int) ((500.3333 * density) + 0.5), 0.72f, 200, 24);
				Bitmap bitmap12 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e8, decodeOptions);
				Flower8 = new Sprite(bitmap12, (int) ((300 * density) + 0.5f),
						(int) ((533.3333 * density) + 0.5), 0.30f, 2, 255);
				Bitmap bitmap13 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e9, decodeOptions);
				Flower11 = new Sprite(bitmap13, (int) ((20 * density) + 0.5f),
						(int) ((250.3333 * density) + 0.5), 0.10f, 25, 200);
				Bitmap bitmap14 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e3, decodeOptions);
				Flower5 = new Sprite(bitmap14, (int) ((180 * density) + 0.5f),
						(int) ((124.3333 * density) + 0.5), 0.40f, 85, 200);
				Bitmap bitmap15 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e4, decodeOptions);
				Flower14 = new Sprite(bitmap15, (int) ((280 * density) + 0.5f),
						(int) ((200.3333 * density) + 0.5), 0.90f, 35, 200);
				Bitmap bitmap16 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e1, decodeOptions);
				Flower15 = new Sprite(bitmap16, (int) ((170 * density) + 0.5f),
						(int) ((200.3333 * density) + 0.5), 0.90f, 35, 200);
				Bitmap bitmap17 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e2, decodeOptions);
				Flower16 = new Sprite(bitmap17, (int) ((190 * density) + 0.5f),
						(int) ((200.3333 * density) + 0.5), 0.90f, 35, 200);
				Bitmap bitmap18 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e3, decodeOptions);
				Flower17 = new Sprite(bitmap18, (int) ((210 * density) + 0.5f),
						(int) ((200.3333 * density) + 0.5), 0.90f, 35, 200);
				Bitmap bitmap19 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e4, decodeOptions);
				Flower18 = new Sprite(bitmap19, (int) ((250 * density) + 0.5f),
						(int) ((200.3333 * density) + 0.5), 0.90f, 35, 200);
				Bitmap bitmap20 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e5, decodeOptions);
				Flower19 = new Sprite(bitmap20, (int) ((300 * density) + 0.5f),
						(int) ((200.3333 * density) + 0.5), 0.90f, 35, 200);
			} else {
				// Same drawables, positions and constructor arguments as the branch above; only
				// the decode options differ.
				Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e1);
				Flower = new Sprite(bitmap1, (int) (20.3333 * density + 0.5),
						(int) ((533.3333 * density) + 0.5), 0.80f, 1, 50);
				Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e2);
				Flower2 = new Sprite(bitmap2, (int) ((100 * density) + 0.5f),
						(int) ((450.3333 * density) + 0.5), 0.90f, 57, 120);
				Bitmap bitmap3 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e3);
				Flower4 = new Sprite(bitmap3, (int) ((120 * density) + 0.5f),
						(int) ((500.3333 * density) + 0.5), 0.50f, 27, 180);
				Bitmap bitmap4 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e4);
				Flower6 = new Sprite(bitmap4, (int) ((200 * density) + 0.5f),
						(int) ((255.3333 * density) + 0.5), 0.70f, 95, 220);
				Bitmap bitmap5 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e5);
				Flower7 = new Sprite(bitmap5, (int) ((240 * density) + 0.5f),
						(int) ((150.3333 * density) + 0.5), 0.40f, 25, 20);
				Bitmap bitmap6 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e6);
				Flower10 = new Sprite(bitmap6, (int) ((280 * density) + 0.5f),
						(int) ((350.3333 * density) + 0.5), 0.20f, 95, 255);
				Bitmap bitmap7 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e7);
				Flower12 = new Sprite(bitmap7, (int) ((35 * density) + 0.5f),
						(int) ((400.3333 * density) + 0.5), 0.50f, 120, 25);
				Bitmap bitmap8 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e8);
				Flower9 = new Sprite(bitmap8, (int) ((175 * density) + 0.5f),
						(int) ((100.3333 * density) + 0.5), 0.90f, 2, 200);
				Bitmap bitmap9 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e9);
				Flower13 = new Sprite(bitmap9, (int) ((280 * density) + 0.5f),
						(int) ((300.3333 * density) + 0.5), 0.70f, 25, 200);
				Bitmap bitmap10 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e1);
				Flower1 = new Sprite(bitmap10, (int) ((50.3333 * density) + 0.5),
						(int) ((533.3333 * density) + 0.5), 0.50f, 250, 155);
				Bitmap bitmap11 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e2);
				Flower3 = new Sprite(bitmap11, (int) ((150.3333 * density) + 0.5),
						(int) ((500.3333 * density) + 0.5), 0.72f, 200, 24);
				Bitmap bitmap12 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e8);
				Flower8 = new Sprite(bitmap12, (int) ((300 * density) + 0.5f),
						(int) ((533.3333 * density) + 0.5), 0.30f, 2, 255);
				Bitmap bitmap13 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e9);
				Flower11 = new Sprite(bitmap13, (int) ((20 * density) + 0.5f),
						(int) ((250.3333 * density) + 0.5), 0.10f, 25, 200);
				Bitmap bitmap14 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e3);
				Flower5 = new Sprite(bitmap14, (int) ((180 * density) + 0.5f),
						(int) ((124.3333 * density) + 0.5), 0.40f, 85, 200);
				Bitmap bitmap15 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e4);
				Flower14 = new Sprite(bitmap15, (int) ((280 * density) + 0.5f),
						(int) ((200.3333 * density) + 0.5), 0.90f, 35, 200);

				// From here on this branch also passes decodeOptions.
				Bitmap bitmap16 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e1, decodeOptions);
				Flower15 = new Sprite(bitmap16, (int) ((170 * density) + 0.5f),
						(int) ((200.3333 * density) + 0.5), 0.90f, 35, 200);
				Bitmap bitmap17 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e2, decodeOptions);
				Flower16 = new Sprite(bitmap17, (int) ((190 * density) + 0.5f),
						(int) ((200.3333 * density) + 0.5), 0.90f, 35, 200);
				Bitmap bitmap18 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e3, decodeOptions);
				Flower17 = new Sprite(bitmap18, (int) ((210 * density) + 0.5f),
						(int) ((200.3333 * density) + 0.5), 0.90f, 35, 200);
				Bitmap bitmap19 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e4, decodeOptions);
				Flower18 = new Sprite(bitmap19, (int) ((250 * density) + 0.5f),
						(int) ((200.3333 * density) + 0.5), 0.90f, 35, 200);
				Bitmap bitmap20 = BitmapFactory.decodeResource(getResources(),
						R.drawable.sl_e5, decodeOptions);
				Flower19 = new Sprite(bitmap20, (int) ((300 * density) + 0.5f),
						(int) ((200.3333 * density) + 0.5), 0.90f, 35, 200);

			}

			// the "seekbar" preference picks how many sprites are shown
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(SL_WallpaperActivity.this);
			// Ranges: 0–12 add four sprites, 13–25 fifteen, 26–38 nineteen, 39–50 eighteen, and
			// anything else, negatives included, the same fifteen as 13–25. Sprites left out are
			// still decoded but are never drawn or recycled here.
			int num = preferences.getInt("seekbar", defaultSeekbar);
			// Logs the value read at the assert level under the tag "seek123".
			Log.println(Log.ASSERT, "seek123", "" + num);
			if (num>=0 && num<13) {
				sprites.add(Flower);
				sprites.add(Flower2);
				sprites.add(Flower4);
				sprites.add(Flower6);
			} else if (num>=13 && num<26) {
				sprites.add(Flower);
				sprites.add(Flower2);
				sprites.add(Flower4);
				sprites.add(Flower6);
				sprites.add(Flower7);
				sprites.add(Flower10);
				sprites.add(Flower12);
				sprites.add(Flower9);
				sprites.add(Flower13);
				sprites.add(Flower1);
				sprites.add(Flower3);
				sprites.add(Flower8);
				sprites.add(Flower11);
				sprites.add(Flower5);
				sprites.add(Flower14);
			} else if (num>=26 && num<=38) {
				sprites.add(Flower13);
				sprites.add(Flower1);
				sprites.add(Flower3);
				sprites.add(Flower8);
				sprites.add(Flower11);
				sprites.add(Flower5);
				sprites.add(Flower14);
				sprites.add(Flower15);
				sprites.add(Flower16);
				sprites.add(Flower17);
				sprites.add(Flower18);
				sprites.add(Flower19);
				sprites.add(Flower2);
				sprites.add(Flower4);
				sprites.add(Flower6);
				sprites.add(Flower7);
				sprites.add(Flower10);
				sprites.add(Flower12);
				sprites.add(Flower9);
			} else if (num>=38 && num<=50) {
				sprites.add(Flower);
				sprites.add(Flower2);
				sprites.add(Flower4);
				sprites.add(Flower6);
				sprites.add(Flower7);
				sprites.add(Flower10);
				sprites.add(Flower12);
				sprites.add(Flower9);
				sprites.add(Flower13);
				sprites.add(Flower1);
				sprites.add(Flower3);
				sprites.add(Flower8);
				sprites.add(Flower11);
				sprites.add(Flower5);
				sprites.add(Flower14);
				sprites.add(Flower15);
				sprites.add(Flower16);
				sprites.add(Flower17);
			} else {
				sprites.add(Flower);
				sprites.add(Flower2);
				sprites.add(Flower4);
				sprites.add(Flower6);
				sprites.add(Flower7);
				sprites.add(Flower10);
				sprites.add(Flower12);
				sprites.add(Flower9);
				sprites.add(Flower13);
				sprites.add(Flower1);
				sprites.add(Flower3);
				sprites.add(Flower8);
				sprites.add(Flower11);
				sprites.add(Flower5);
				sprites.add(Flower14);
			}
			// Draws one frame straight away; visible is still false here, so no loop is scheduled
			// until a visibility, offset or touch callback calls redraw.
			redraw();
		}

		/**
		 * Lets code holding only the engine reach the outer service's shared fields.
		 */
		public SL_WallpaperActivity getService() {
			return SL_WallpaperActivity.this;
		}

		/**
		 * Runs one frame: lock the canvas, draw, apply a pending touch, then reschedule itself
		 * through drawTask.
		 */
		public void redraw() {
			surfaceHolder = getSurfaceHolder();
			canvas = null;
			try {
				canvas = surfaceHolder.lockCanvas();
				if (canvas != null) {
					drawFrame(canvas);
					placeSpriteAtTouch(canvas);
				}
				// Removing first keeps at most one drawTask pending, so calls from the touch,
				// visibility and offset callbacks don't start parallel loops.
				handler.removeCallbacks(drawTask);
				if (visible) {
					// drawFrame has already called updateSprites, so a visible frame advances
					// every sprite two steps, for example scale by 0.04 at the default speed.
					updateSprites(canvas);
					handler.postDelayed(drawTask, 40);
				}
			} finally {
				try {
					// Only a canvas that was actually locked is posted; an
					// IllegalArgumentException from posting is printed and swallowed, and the
					// drawTask posted above stays scheduled.
					if (canvas != null)
						surfaceHolder.unlockCanvasAndPost(canvas);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
		}

		/**
		 * Runs after drawFrame, so the moved sprite first shows on the next frame.
		 */
		public void placeSpriteAtTouch(Canvas canvas2) {
			if (touchX < 0 || touchY < 0 || pendingTouch)
				return;
			// Set before moving, so one press moves only one sprite even across many frames.
			pendingTouch = true;
			// nextInt(size) picks any index from 0 to size - 1. It throws when no sprite is loaded,
			// and every seekbar branch adds four or more.
			int randomSprite = random.nextInt(sprites.size());
			if (randomSprite < sprites.size()) {
				sprites.get(randomSprite).x = (int) touchX;
				sprites.get(randomSprite).y = (int) touchY;
				// Resets the sprite to full opacity, full size and no rotation; with alpha 255 and
				// scale 1.0, its next update flips it to fading out and shrinking.
				sprites.get(randomSprite).alpha = 255;
				sprites.get(randomSprite).scale = 1.0f;
				sprites.get(randomSprite).rotation = 0;
				sprites.get(randomSprite).fadingOut = false;
				sprites.get(randomSprite).shrinking = false;
			}
		}

		/**
		 * Steps each sprite's scale by speed and its alpha by 1, turning direction at the limits;
		 * the canvas argument is not read.
		 */
		public void updateSprites(Canvas canvas2) {


			for (int i = 0; i < sprites.size(); i++) {

				// grow or shrink the sprite; once it has shrunk away it respawns at a random place
				if (sprites.get(i).shrinking) {
					sprites.get(i).scale -= speed;
				} else {
					sprites.get(i).scale += speed;
				}
				// Example at speed 0.02: a sprite growing from 0.95 reaches 0.97 and turns to
				// shrinking, then about 48 steps later drops to 0.01 or below, where it respawns.
				if (sprites.get(i).scale >= 0.96) {
					sprites.get(i).shrinking = true;
				} else if (sprites.get(i).scale <= 0.01) {
					// Respawn picks a rotation of 0–349 degrees and a position anywhere on the
					// surface; it needs screenWidth and screenHeight above zero, since nextInt
					// throws otherwise.
					sprites.get(i).rotation = random.nextInt(350);
					sprites.get(i).shrinking = false;
					sprites.get(i).x = random.nextInt(screenWidth);
					sprites.get(i).y = random.nextInt(screenHeight);
				}
				// pulse the alpha between 50 and 250
				if (sprites.get(i).fadingOut) {
					sprites.get(i).alpha--;
				} else {
					sprites.get(i).alpha++;
				}
				// Alpha moves 1 per step, so a full fade from 250 down to 50 takes 200 steps; a
				// value outside the band, like the 255 a touch sets, works back into it one step
				// at a time.
				if (sprites.get(i).alpha >= 250) {
					sprites.get(i).fadingOut = true;
				} else if (sprites.get(i).alpha <= 50) {
					sprites.get(i).fadingOut = false;
				}

			}

		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {

			super.onCreate(surfaceHolder);

			// Needed for onTouchEvent to be delivered to this engine.
			setTouchEventsEnabled(true);
			// Registered here and unregistered in onDestroy; the pair must stay matched, because
			// unregistering a receiver that was never registered throws.
			dataReceiver = new DataReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("getting_data");
			registerReceiver(dataReceiver, filter);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			unregisterReceiver(dataReceiver);
			// Cancels the pending frame before recycling, so no later drawFrame draws a recycled
			// bitmap.
			handler.removeCallbacks(drawTask);
			for (int i = 0; i < sprites.size(); i++) {
				if (sprites.get(i).bitmap != null) {
					// Nulling the field makes the check above skip this sprite if the loop runs
					// again.
					sprites.get(i).bitmap.recycle();
					sprites.get(i).bitmap = null;
				}
			}
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
									 float xOffsetStep, float yOffsetStep, int xPixelOffset,
									 int yPixelOffset) {

			// The offsets are ignored; this callback only restarts drawing when the engine was
			// marked hidden.
			if (!visible) {
				visible = true;
				redraw();
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width,
									 int height) {
			super.onSurfaceChanged(holder, format, width, height);
			offsetX = 0;
			offsetY = 0;
			// Stored on the service, so the latest surface size of any engine bounds respawns for
			// all of them.
			screenHeight = height;
			screenWidth = width;
			getSurfaceHolder();
			canvas = null;
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// Stops the loop before the surface goes away; otherwise redraw would keep posting
			// itself.
			visible = false;
			handler.removeCallbacks(drawTask);

		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			// Only a down event records a position; any other action, moves included, clears the
			// touch so the next down can place a sprite again.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				touchX = event.getX();
				touchY = event.getY();
				if (!visible) {
					visible = true;
					redraw();
				}
			} else {
				pendingTouch = false;
				touchX = -1;
				touchY = -1;
			}
			super.onTouchEvent(event);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			// visible is kept per engine, so hiding the preview leaves the home screen's engine
			// running, while speed, background and the screen size are shared by the service.
			this.visible = visible;
			if (visible) {
				redraw();
			} else {
				handler.removeCallbacks(drawTask);
			}
		}

		/**
		 * Clears with a fixed color, stretches the background over the whole canvas, then draws
		 * each sprite; the save/restore pair keeps the offset translation from carrying over to
		 * later drawing on this canvas.
		 */
		public void drawFrame(Canvas canvas) {

			// Advances the sprites before drawing, so the frame shows their new state.
			updateSprites(this.canvas);

			canvas.save();
			canvas.translate(offsetX, offsetY);

			canvas.drawColor(Color.parseColor("#F772A7"));
			// The source rectangle is the whole bitmap and the destination is the whole canvas, so
			// the image is scaled to fill it without keeping its aspect ratio.
			canvas.drawBitmap(background, new Rect(0, 0, background.getWidth(),
							background.getHeight()),
					new Rect(0, 0, canvas.getWidth(), canvas.getHeight()),
					backgroundPaint);

			for (int i = 0; i < sprites.size(); i++) {
				// The operations apply in order: scale and rotate about the bitmap's top-left
				// corner, then move that corner to (x, y). Example: scale 0.5, rotation 90 and x
				// 100 draw the half-size bitmap turned clockwise with its corner at x 100.
				Matrix matrix = new Matrix();
				matrix.postScale(sprites.get(i).scale, sprites.get(i).scale);
				matrix.postRotate(sprites.get(i).rotation);
				matrix.postTranslate(sprites.get(i).x, sprites.get(i).y);
				// Each sprite's alpha goes on the shared paint just before its own draw.
				spritePaint.setAlpha(sprites.get(i).alpha);
				canvas.drawBitmap(sprites.get(i).bitmap, matrix, spritePaint);
			}

			canvas.restore();

		}
	}

	@Override
	public Engine onCreateEngine() {
		// Every engine, such as the home screen's and a preview's, builds its own sprites and
		// bitmaps but shares the service's fields.
		return new WallpaperEngine();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}

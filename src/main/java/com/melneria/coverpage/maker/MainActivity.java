/*
 * Builds a photo cover from a grid of one to five image slots, then lets the user decorate it and
 * save it as a JPEG. onCreate picks the grid layout, registers the slots as touch targets and
 * fills them in order from the paths in the "all_path" intent extra. Touching a slot makes it the
 * target: a long press on it opens a camera/gallery chooser, and a pick from the bottom gallery
 * applies a filter, background or sticker. The field mode is set by the toolbar buttons and read
 * by onItemClick, and slotIndex is set by onTouch and read by the filter and image-return paths. A
 * single temp file carries captured photos, gallery picks and the saved canvas before it is copied
 * to its final name.
 */
package com.melneria.coverpage.maker;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.exifinterface.media.ExifInterface;

import com.melneria.coverpage.maker.filters.Filter1977;
import com.melneria.coverpage.maker.filters.FilterAmaro;
import com.melneria.coverpage.maker.filters.FilterBrannan;
import com.melneria.coverpage.maker.filters.FilterEarlybird;
import com.melneria.coverpage.maker.filters.FilterHefe;
import com.melneria.coverpage.maker.filters.FilterHudson;
import com.melneria.coverpage.maker.filters.FilterInkwell;
import com.melneria.coverpage.maker.filters.FilterLomo;
import com.melneria.coverpage.maker.filters.FilterLordKelvin;
import com.melneria.coverpage.maker.filters.FilterNashville;
import com.melneria.coverpage.maker.filters.FilterRise;
import com.melneria.coverpage.maker.filters.FilterSierra;
import com.melneria.coverpage.maker.filters.FilterSutro;
import com.melneria.coverpage.maker.filters.FilterToaster;
import com.melneria.coverpage.maker.filters.FilterValencia;
import com.melneria.coverpage.maker.filters.FilterWalden;
import com.melneria.coverpage.maker.filters.FilterXproII;
import com.melneria.coverpage.maker.multitouch.items.Sticker;
import com.melneria.coverpage.maker.multitouch.items.StickerItem;
import com.melneria.coverpage.maker.multitouch.photosortr.PhotoSortrView;
import com.melneria.coverpage.maker.util.AppResources;
import com.melneria.coverpage.maker.util.BitmapResizer;
import com.melneria.coverpage.maker.util.InternalStorage;
import com.melneria.coverpage.maker.util.LifecycleHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3ConvolutionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAlphaBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageChromaKeyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDarkenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDifferenceBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDirectionalSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminosityBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSourceOverBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSubtractBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Acts as the click listener for the toolbar and dialog buttons, the touch listener for every slot
 * view and the item listener for the shared bottom gallery, so each handler tells its sources
 * apart by view ID or by mode.
 */
public class MainActivity extends Activity implements
		View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener {
	/**
	 * Static, and set by saveCover just before it is used to build the output file name.
	 */
	public static String fileNamePrefix;
	/**
	 * Set to true only by the save button; when true, saveCover opens ShareActivity with the saved
	 * path and closes this activity.
	 */
	boolean shareAfterSave = false;
	/**
	 * Set in onCreate to the activity being created, so it holds the most recently created
	 * instance.
	 */
	public static MainActivity instance;
	/**
	 * Tells onItemClick what a gallery pick means: 2 is a background texture, 3 a filter, 4 a
	 * background color and 6 a sticker.
	 */
	private int mode;
	private String[] imagePaths;
	File tempFile;
	File savedFile;
	ImageView imageView1, imageView2, imageView3, imageView4, imageView5;

	/**
	 * Unfiltered bitmap for each slot. Filters always start from these, so choosing a second
	 * filter replaces the first instead of stacking on it.
	 */
	Bitmap bitmap1, bitmap2, bitmap3, bitmap4, bitmap5;
	/**
	 * Parallel to imageViews: entry i is the bitmap first loaded into the view at entry i, and
	 * onItemClick relies on that pairing when it filters every slot.
	 */
	private ArrayList<Bitmap> bitmaps;
	private LifecycleHelper helper = null;
	private ArrayList<String> pendingPaths = new ArrayList<String>();
	/**
	 * Cleared one by one in loadSelectedImages, so the n-th path goes to the n-th free slot.
	 */
	private boolean slot1Free = true, slot2Free = true, slot3Free = true,
			slot4Free = true, slot5Free = true, slot6Free = true;
	/**
	 * Toggles the background-color button between the color list (mode 4) and the texture list
	 * (mode 2).
	 */
	private boolean colorPanelOpen = false;
	/**
	 * Shared with photoSorter through setStickers; addSticker appends to it and hands the whole
	 * list back each time.
	 */
	public ArrayList<Sticker> stickers;
	private PhotoSortrView photoSorter;
	public RelativeLayout canvasLayout;
	/**
	 * Grid index from AppResources.selectedGrid; onCreate maps 0 to one slot, 1-5 to two, 6-11 to
	 * three, 12-13 to four and 14-16 to five.
	 */
	int layoutType;
	private Gallery gallery;
	private boolean gestureHandled;
	private GestureDetector gestureDetector;
	private Dialog showCameradia;
	private Uri mImageCaptureUri;
	/**
	 * Last slot touched, from 1 to 5; it stays 0 until a slot is touched, and onItemClick treats 0
	 * as "filter all slots".
	 */
	private int slotIndex;
	/**
	 * When true, touching a slot does not change slotIndex; onCreate sets it to false.
	 */
	private boolean locked;
	private GPUImage mGPUImage;
	/**
	 * Holds the ordered list of filter types shown in the gallery and builds a GPUImage filter for
	 * a type.
	 */
	private FilterPipeline mFilterPipeline;
	/**
	 * Slot views in the order they received a bitmap, parallel to bitmaps.
	 */
	private ArrayList<ImageView> imageViews;
	private AdView adView;
	/**
	 * Returns the instance stored by onCreate, or null before any instance has been created.
	 */
	public static MainActivity getInstance(){
		return instance;
	}
	private int screenWidth;
	private int screenHeight;
	/**
	 * Last replacement photo decoded in onActivityResult; each slot gets its own mutable copy of
	 * it.
	 */
	Bitmap sourceBitmap;

	/**
	 * Builds the screen in a fixed order. The layout and slots come first, then the ad, the temp
	 * file, the screen size, the toolbar, the sticker canvas and the filter objects, and the
	 * images load last. readScreenSize must run before the canvas height and the bitmap scaling,
	 * both of which read screenWidth and screenHeight.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Read from a static field set elsewhere, so it must hold the grid chosen before this
		// activity starts.
		layoutType = AppResources.selectedGrid;
		imagePaths = getIntent().getStringArrayExtra("all_path");
		instance=this;

		// Copied into a list so loadSelectedImages can walk the paths in the order they were
		// passed.
		for (String s : imagePaths) {
			pendingPaths.add(s);
		}

		// Each branch loads a layout and wires only the slots that layout has; views for slots
		// beyond that stay null.
		if (layoutType == 0) {
			setContentView(R.layout.grid_type1);
			imageView1 = ((ImageView) findViewById(R.id.image1));
			imageView1.setOnTouchListener(this);
			// The IDs 1 to 5 overwrite the layout IDs so that onTouch can map a touched view
			// straight to slotIndex.
			imageView1.setId(1);

		} else if (layoutType == 1) {
			setContentView(R.layout.grid_type2_1);
			imageView1 = ((ImageView) findViewById(R.id.image1));
			imageView1.setOnTouchListener(this);
			imageView1.setId(1);
			imageView2 = ((ImageView) findViewById(R.id.image2));
			imageView2.setOnTouchListener(this);
			imageView2.setId(2);

		} else if (layoutType == 2) {
			setContentView(R.layout.grid_type2_2);
			imageView1 = ((ImageView) findViewById(R.id.image1));
			imageView1.setOnTouchListener(this);
			imageView1.setId(1);
			imageView2 = ((ImageView) findViewById(R.id.image2));
			imageView2.setOnTouchListener(this);
			imageView2.setId(2);
		} else if (layoutType == 3) {
			setContentView(R.layout.grid_type2_3);
			imageView1 = ((ImageView) findViewById(R.id.image1));
			imageView1.setOnTouchListener(this);
			imageView1.setId(1);
			imageView2 = ((ImageView) findViewById(R.id.image2));
			imageView2.setOnTouchListener(this);
			imageView2.setId(2);

		} else if (layoutType == 4) {
			setContentView(R.layout.grid_type2_4);
			imageView1 = ((ImageView) findViewById(R.id.image1));
			imageView1.setOnTouchListener(this);
			imageView1.setId(1);
			imageView2 = ((ImageView) findViewById(R.id.image2));
			imageView2.setOnTouchListener(this);
			imageView2.setId(2);
		} else if (layoutType == 5) {
			setContentView(R.layout.grid_type2_5);
			imageView1 = ((ImageView) findViewById(R.id.image1));
			imageView1.setOnTouchListener(this);
			imageView1.setId(1);
			imageView2 = ((ImageView) findViewById(R.id.image2));
			imageView2.setOnTouchListener(this);
			imageView2.setId(2);
		} else if (layoutType == 6) {
			setContentView(R.layout.grid_type3_1);
			imageView1 = ((ImageView) findViewById(R.id.image1));
			imageView1.setOnTouchListener(this);
			imageView1.setId(1);
			imageView2 = ((ImageView) findViewById(R.id.image2));
			imageView3 = ((ImageView) findViewById(R.id.image3));
			imageView2.setOnTouchListener(this);
			imageView3.setOnTouchListener(this);
			imageView2.setId(2);
			imageView3.setId(3);

		} else if (layoutType == 7) {
			setContentView(R.layout.grid_type3_2);
			imageView1 = ((ImageView) findViewById(R.id.image1));
			imageView1.setOnTouchListener(this);
			imageView1.setId(1);
			imageView2 = ((ImageView) findViewById(R.id.image2));
			imageView3 = ((ImageView) findViewById(R.id.image3));
			imageView2.setOnTouchListener(this);
			imageView3.setOnTouchListener(this);
			imageView2.setId(2);
			imageView3.setId(3);

		} else if (layoutType == 8) {
			setContentView(R.layout.grid_type3_3);
			imageView1 = ((ImageView) findViewById(R.id.image1));
			imageView1.setOnTouchListener(this);
			imageView1.setId(1);
			imageView2 = ((ImageView) findViewById(R.id.image2));
			imageView3 = ((ImageView) findViewById(R.id.image3));
			imageView2.setOnTouchListener(this);
			imageView3.setOnTouchListener(this);
			imageView2.setId(2);
			imageView3.setId(3);

		} else if (layoutType == 9) {
			setContentView(R.layout.grid_type3_4);
			imageView1 = ((ImageView) findViewById(R.id.image1));
			imageView1.setOnTouchListener(this);
			imageView1.setId(1);
			imageView2 = ((ImageView) findViewById(R.id.image2));
			imageView3 = ((ImageView) findViewById(R.id.image3));
			imageView2.setOnTouchListener(this);
			imageView3.setOnTouchListener(this);
			imageView2.setId(2);
			imageView3.setId(3);

		} else if (layoutType == 10) {
			setContentView(R.layout.grid_type3_5);
			imageView1 = ((ImageView) findViewById(R.id.image1));
			imageView1.setOnTouchListener(this);
			imageView1.setId(1);
			imageView2 = ((ImageView) findViewById(R.id.image2));
			imageView3 = ((ImageView) findViewById(R.id.image3));
			imageView2.setOnTouchListener(this);
			imageView3.setOnTouchListener(this);
			imageView2.setId(2);
			imageView3.setId(3);

		} else if (layoutType == 11) {
			setContentView(R.layout.grid_type3_6);
			imageView1 = ((ImageView) findViewById(R.id.image1));
			imageView1.setOnTouchListener(this);
			imageView1.setId(1);
			imageView2 = ((ImageView) findViewById(R.id.image2));
			imageView3 = ((ImageView) findViewById(R.id.image3));
			imageView2.setOnTouchListener(this);
			imageView3.setOnTouchListener(this);
			imageView2.setId(2);
			imageView3.setId(3);

		} else if (layoutType == 12) {
			setContentView(R.layout.grid_type4_1);
			imageView1 = ((ImageView) findViewById(R.id.image1));
			imageView1.setOnTouchListener(this);
			imageView1.setId(1);
			imageView2 = ((ImageView) findViewById(R.id.image2));
			imageView3 = ((ImageView) findViewById(R.id.image3));
			imageView4 = ((ImageView) findViewById(R.id.image4));
			imageView2.setOnTouchListener(this);
			imageView3.setOnTouchListener(this);
			imageView4.setOnTouchListener(this);
			imageView2.setId(2);
			imageView3.setId(3);
			imageView4.setId(4);

		} else if (layoutType == 13) {
			setContentView(R.layout.grid_type4_2);
			imageView1 = ((ImageView) findViewById(R.id.image1));
			imageView1.setOnTouchListener(this);
			imageView1.setId(1);
			imageView2 = ((ImageView) findViewById(R.id.image2));
			imageView3 = ((ImageView) findViewById(R.id.image3));
			imageView4 = ((ImageView) findViewById(R.id.image4));
			imageView2.setOnTouchListener(this);
			imageView3.setOnTouchListener(this);
			imageView4.setOnTouchListener(this);
			imageView2.setId(2);
			imageView3.setId(3);
			imageView4.setId(4);

		} else if (layoutType == 14) {
			setContentView(R.layout.grid_type5_1);
			imageView1 = ((ImageView) findViewById(R.id.image1));
			imageView1.setOnTouchListener(this);
			imageView1.setId(1);
			imageView2 = ((ImageView) findViewById(R.id.image2));
			imageView3 = ((ImageView) findViewById(R.id.image3));
			imageView4 = ((ImageView) findViewById(R.id.image4));
			imageView5 = ((ImageView) findViewById(R.id.image5));
			imageView2.setOnTouchListener(this);
			imageView3.setOnTouchListener(this);
			imageView4.setOnTouchListener(this);
			imageView5.setOnTouchListener(this);
			imageView2.setId(2);
			imageView3.setId(3);
			imageView4.setId(4);
			imageView5.setId(5);

		} else if (layoutType == 15) {
			setContentView(R.layout.grid_type5_2);
			imageView1 = ((ImageView) findViewById(R.id.image1));
			imageView1.setOnTouchListener(this);
			imageView1.setId(1);
			imageView2 = ((ImageView) findViewById(R.id.image2));
			imageView3 = ((ImageView) findViewById(R.id.image3));
			imageView4 = ((ImageView) findViewById(R.id.image4));
			imageView5 = ((ImageView) findViewById(R.id.image5));
			imageView2.setOnTouchListener(this);
			imageView3.setOnTouchListener(this);
			imageView4.setOnTouchListener(this);
			imageView5.setOnTouchListener(this);
			imageView2.setId(2);
			imageView3.setId(3);
			imageView4.setId(4);
			imageView5.setId(5);
		} else if (layoutType == 16) {
			setContentView(R.layout.grid_type5_3);
			imageView1 = ((ImageView) findViewById(R.id.image1));
			imageView1.setOnTouchListener(this);
			imageView1.setId(1);
			imageView2 = ((ImageView) findViewById(R.id.image2));
			imageView3 = ((ImageView) findViewById(R.id.image3));
			imageView4 = ((ImageView) findViewById(R.id.image4));
			imageView5 = ((ImageView) findViewById(R.id.image5));
			imageView2.setOnTouchListener(this);
			imageView3.setOnTouchListener(this);
			imageView4.setOnTouchListener(this);
			imageView5.setOnTouchListener(this);
			imageView2.setId(2);
			imageView3.setId(3);
			imageView4.setId(4);
			imageView5.setId(5);

		}

		locked = false;

		// Created before onResume, which calls helper.resume() only when helper is not null.
		helper = new LifecycleHelper(this);

		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// Must run before any camera capture, gallery pick or save, since all of them write
		// tempFile.
		prepareTempFiles();

		// Fills screenWidth and screenHeight, which the canvas height below and both bitmap
		// loaders read.
		readScreenSize();
		gallery = (Gallery) findViewById(R.id.commonGallery);
		gallery.setOnItemClickListener(this);

		findViewById(R.id.filterBtn).setOnClickListener(this);
		findViewById(R.id.backgroundBtn).setOnClickListener(this);
		findViewById(R.id.bgColorBtn).setOnClickListener(this);
		findViewById(R.id.saveBtn).setOnClickListener(this);
		findViewById(R.id.textBtn).setOnClickListener(this);
		findViewById(R.id.stickerBtn).setOnClickListener(this);
		gestureDetector = new GestureDetector(this, new GestureListener());
		canvasLayout = (RelativeLayout) findViewById(R.id.mlayout);
		photoSorter = (PhotoSortrView) findViewById(R.id.photoSorter);
		
		// The sticker overlay is shown at once but starts inactive; the sticker and text buttons
		// later switch it on.
		photoSorter.setVisibility(View.VISIBLE);
		photoSorter.setPhotoSorterActive(false);
		stickers = new ArrayList<Sticker>();

		mGPUImage = new GPUImage(this);
		mFilterPipeline = new FilterPipeline();
		
		imageViews = new ArrayList<ImageView>();
		bitmaps = new ArrayList<Bitmap>();

		// Fixes the canvas at full width and a third of the screen height, so a 1920-pixel-high
		// screen gives a 640-pixel canvas, centred in its parent.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, (screenHeight / 3));
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		canvasLayout.setLayoutParams(layoutParams);

		// Runs last because it needs the slot views, the screen size and the bitmaps and
		// imageViews lists in place.
		loadSelectedImages();
	}

	/**
	 * Rotates the whole bitmap with filtering on and returns a new bitmap. For 90 or 270 degrees
	 * the width and height swap, so 800x600 becomes 600x800.
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, float rotationAngleDegree) {
		Matrix matrix = new Matrix();
		matrix.postRotate(rotationAngleDegree);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	}
	
	/**
	 * Reads the EXIF orientation tag from the file at path and returns the bitmap turned upright;
	 * when the tag cannot be read, the bitmap comes back unchanged.
	 */
	private Bitmap applyExifRotation(Bitmap bitmap, String path) {
	    // Comprovar rotació -> modificar
	    ExifInterface ei = null;
	    try {
	      ei = new ExifInterface(path);
	    } catch (IOException e1) {
	      e1.printStackTrace();
	    }
	    int orientation = 0;
	    if (ei != null) {
	      // A missing tag reads as ORIENTATION_UNDEFINED, which the switch below treats as no
	      // rotation.
	      orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
	    }
	    float rotationAngle = 0;
	    // The androidx reader and the android.media constants use the same standard EXIF codes, so
	    // the cases match. Mirrored and transposed orientations fall to default and get no
	    // rotation.
	    switch (orientation) {
	      case android.media.ExifInterface.ORIENTATION_ROTATE_90:
	        rotationAngle = 90;
	        break;
	      case android.media.ExifInterface.ORIENTATION_ROTATE_180:
	        rotationAngle = 180;
	        break;
	      case android.media.ExifInterface.ORIENTATION_ROTATE_270:
	        rotationAngle = 270;
	        break;
	      case android.media.ExifInterface.ORIENTATION_NORMAL:
	      case android.media.ExifInterface.ORIENTATION_UNDEFINED:
	      default:
	        rotationAngle = 0;
	        break;
	    }
	    if (rotationAngle != 0) {
	      return rotateBitmap(bitmap, rotationAngle);
	    }
	    return bitmap;
	  }
	/**
	 * Decodes an initial photo in two passes: first the size only, then a power-of-two subsample.
	 * It then fits the result into a square a little wider than the screen and turns it upright
	 * from its EXIF tag.
	 */
	private Bitmap loadScaledBitmap(String imgPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, this call only fills outWidth and outHeight and returns no
		// bitmap.
		BitmapFactory.decodeFile(imgPath, options);
		int w = options.outWidth, h = options.outHeight;
		int sample = 1;
		final int maxSize = 900;
		// Halves the size until both sides are at most 900. For 4000x3000 that goes 2000x1500,
		// 1000x750 and 500x375, giving a sample of 8.
		while (w > maxSize || h > maxSize) {
			w /= 2;
			h /= 2;
			sample *= 2;
		}
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		Bitmap bmp = BitmapFactory.decodeFile(imgPath, options);

		// Fit-inside scaling so nothing is cropped at grid-view time
		Resources r = this.getResources();
		// 40 dp in pixels; at a density of 3 that is 120, so a 1080-pixel-wide screen gives a
		// 1200x1200 target box.
		float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, r.getDisplayMetrics());
		int s = (int)(screenWidth + padding);
		bmp = BitmapResizer.scale(bmp, s, s, BitmapResizer.ScaleMode.FIT);
		// Rotation runs after scaling, so the box limits the pre-rotation size, and for 90 or 270
		// degrees the final width and height swap.
		bmp = applyExifRotation(bmp, imgPath);
		return bmp;
	}

	/**
	 * Stores the default display's size in pixels.
	 */
	private void readScreenSize() {
		// Screen size
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		try {
			screenWidth = metrics.widthPixels;
			screenHeight = metrics.heightPixels;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Renders the canvas into tempFile as a JPEG, copies it to a numbered file and hands the path
	 * to the media scanner. If the share flag is set, it then opens ShareActivity and finishes
	 * this activity. The file number comes from a counter kept in the default shared preferences.
	 */
	protected void saveCover() {

		File dirImages;
		fileNamePrefix = "img_cover_";

		// The drawing cache gives a bitmap of the canvas with its background, slots and any child
		// views; it is disabled again on both the failure and the success paths.
		canvasLayout.setDrawingCacheEnabled(true);
		Bitmap cover = canvasLayout.getDrawingCache(true);
		FileOutputStream fOut;
		try {
			fOut = new FileOutputStream(tempFile);
			// JPEG at quality 90; an IOException here is only printed, and the copy below still
			// runs.
			cover.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
			fOut.close();
		} catch (IOException e) {

			e.printStackTrace();
		}

		// Retrieve the value
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(this);
		// The counter starts at 0, so the first save writes img_cover_1.JPEG; with 4 stored, the
		// file is img_cover_5.JPEG and 5 is written back.
		int count = settings.getInt("count", 0);

		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("count", count + 1);
		editor.apply();
		
		// The DCIM folder under the app name is created before the storage-state check below is
		// made.
		String dir = Environment.getExternalStorageDirectory().toString();
		dirImages = new File(dir + "/" + getString(R.string.app_name) + "/DCIM");
		dirImages.mkdirs();

		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			// Opening and closing the stream creates an empty file at the final name, which
			// copyFile then fills.
			savedFile = new File(dir + "/" + getString(R.string.app_name)
					+ "/DCIM/" + fileNamePrefix + (count + 1) + ".JPEG");
			try {
				FileOutputStream outputStream = new FileOutputStream(savedFile);
				outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			// Used when external storage is not mounted: a file named with the bare prefix in
			// app-private storage, so each such save overwrites the last one.
			savedFile = new File(getFilesDir(), fileNamePrefix);
		}
		try {
			// If the copy fails, the method shows "Save failed" and returns before the canvas is
			// resized, the scanner runs or the share screen opens.
			copyFile(tempFile, savedFile);
		} catch (IOException e) {

			e.printStackTrace();
			canvasLayout.setDrawingCacheEnabled(false);
			Toast.makeText(this, "Save failed", Toast.LENGTH_SHORT).show();
			return;
		}
		// From Screen Size to Image Size
		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
				cover.getWidth(), cover.getHeight());
		// Resizes the canvas to the captured bitmap's size, centred.
		relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		canvasLayout.setLayoutParams(relativeParams);

		canvasLayout.setDrawingCacheEnabled(false);// clear
		Toast.makeText(this, "Save to : " + dir, Toast.LENGTH_SHORT).show();

		try {
			// Asks the media scanner to index the new file so gallery apps can list it; the
			// completion callback does nothing.
			MediaScannerConnection.scanFile(getApplicationContext(),
					new String[] { savedFile.getAbsolutePath() }, null,
					new MediaScannerConnection.OnScanCompletedListener() {
						public void onScanCompleted(String path, Uri uri) {

						}
					});
			// Any exception from the scan request or this broadcast is only printed, and saving
			// still counts as done.
			sendBroadcast(new Intent(
					Intent.ACTION_MEDIA_MOUNTED,
					Uri.parse("file://"
							+ Environment.getExternalStorageDirectory())));


		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Because the activity finishes here, the user leaves the editor after every save made
		// through the save button.
		if(shareAfterSave){
			Intent in = new Intent(this, ShareActivity.class);
			in.putExtra("ImageUri", savedFile.getAbsolutePath());
			startActivity(in);
			this.finish();
		}

	}

	/**
	 * Copies src to dst byte for byte, overwriting dst.
	 */
	public void copyFile(File src, File dst) throws IOException {

		InputStream in = new FileInputStream(src);
		OutputStream out = new FileOutputStream(dst);

		// Transfer bytes from in to out
		byte[] buf = new byte[1024];
		int len;
		// Reads 1 KiB at a time until read returns 0 or less.
		while ((len = in.read(buf)) > 0) {
			out.write(buf, 0, len);
		}
		in.close();
		out.close();

	}

	/**
	 * Copies until end of stream (-1) and leaves both streams open; the caller closes them.
	 */
	public static void copyStream(InputStream input, OutputStream output)
			throws IOException {
		byte[] buffer = new byte[1024];
		int bytesRead;
		while ((bytesRead = input.read(buffer)) != -1) {
			output.write(buffer, 0, bytesRead);
		}
	}

	/**
	 * Puts a photo from the camera or gallery into the slot in slotIndex, decoding it to fit the
	 * screen. A result other than RESULT_OK leaves everything unchanged, and any exception is
	 * printed and ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

		// Local variables for file streaming
		InputStream inputStream;
		FileOutputStream fileOutputStream;

		switch (requestCode) {

		// Request code 1 is a camera capture, already written to tempFile; code 2 is a gallery
		// pick, copied there first.
		case 1:
		case 2:
			if (resultCode == RESULT_OK) {

				try {
					// Camera results already sit in tempFile through EXTRA_OUTPUT, so only a
					// gallery pick needs its content URI copied over.
					if (requestCode == 2) {
					// Get the Uri of the selected file
					Uri uri = imageReturnedIntent.getData();

					inputStream = getContentResolver().openInputStream(uri);

					fileOutputStream = new FileOutputStream(tempFile);

					copyStream(inputStream, fileOutputStream);
					fileOutputStream.close();
					if (inputStream != null)
						inputStream.close();
					}
					
					// Decode the copied file scaled to fit the screen
					sourceBitmap = loadCoverBitmap(tempFile.getPath());

					// Each slot gets a mutable copy so later filtering works from that slot's own
					// bitmap. With slotIndex 0 no slot is replaced.
					if (slotIndex == 1) {
						bitmap1 = sourceBitmap.copy(sourceBitmap.getConfig(), true);
						imageView1.setImageBitmap(bitmap1);
					} else if (slotIndex == 2) {
						bitmap2 = sourceBitmap.copy(sourceBitmap.getConfig(), true);
						imageView2.setImageBitmap(bitmap2);
					} else if (slotIndex == 3) {
						bitmap3 = sourceBitmap.copy(sourceBitmap.getConfig(), true);
						imageView3.setImageBitmap(bitmap3);
					} else if (slotIndex == 4) {
						bitmap4 = sourceBitmap.copy(sourceBitmap.getConfig(), true);
						imageView4.setImageBitmap(bitmap4);
					} else if (slotIndex == 5) {
						bitmap5 = sourceBitmap.copy(sourceBitmap.getConfig(), true);
						imageView5.setImageBitmap(bitmap5);
					}
				} catch (Exception e) {

					e.printStackTrace();
				}
			}
			break;

		}
	}

	/**
	 * Builds a fresh untitled dialog each time and keeps it in showCameradia so onClick can cancel
	 * it after either button.
	 */
	private void showSourceDialog() {
		showCameradia = new Dialog(this, R.style.TemplateDialog);

		// Camera / gallery chooser without title bar
		showCameradia.requestWindowFeature(Window.FEATURE_NO_TITLE);
		showCameradia.setContentView(R.layout.camera_gallery_dialog);

		// Both buttons are handled in onClick
		showCameradia.findViewById(R.id.cameraBtn).setOnClickListener(this);
		showCameradia.findViewById(R.id.galleryBtn).setOnClickListener(this);

		showCameradia.show();
	}

	/**
	 * Picks the one temp file that camera capture, gallery import and save all overwrite in turn.
	 */
	private void prepareTempFiles() {
		// Temp File
		File temp;
		String dir = Environment.getExternalStorageDirectory().toString();
		temp = new File(dir + "/" + getString(R.string.app_name) + "/" + "temp");
		temp.mkdirs();

		// When external storage is not mounted, the file goes to app-private storage instead,
		// under the same name.
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			tempFile = new File(dir + "/" + getString(R.string.app_name)
					+ "/temp/", "magazine_temp.jpg");
		} else {
			tempFile = new File(getFilesDir(), "magazine_temp.jpg");
		}
	}

	/**
	 * Starts a capture into tempFile when external storage is mounted, otherwise into
	 * InternalStorage.captureUri, which writes the same file; request code 1 brings the result.
	 */
	private void prepareCameraUri() {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		try {
			mImageCaptureUri = null;
			if (Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState())) {
				mImageCaptureUri = Uri.fromFile(tempFile);

			} else {

				mImageCaptureUri = InternalStorage.captureUri;
			}
			intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
			// Request code 1 routes the result to the camera branch of onActivityResult; if no app
			// handles the intent, the exception is printed and nothing else happens.
			startActivityForResult(intent, 1);

		} catch (ActivityNotFoundException anfe) {
			anfe.printStackTrace();
		}
	}


	/**
	 * Toolbar buttons return early after switching the gallery's content and highlighting their
	 * own button. Only the two dialog buttons break out of the switch and reach the dialog cancel
	 * at the end.
	 */
	@Override
	public void onClick(View f) {
		switch (f.getId()) {

		case R.id.cameraBtn:
			prepareCameraUri();
			break;
		case R.id.galleryBtn:
			Intent galIntent = new Intent();
			galIntent.setType("image/*");
			galIntent.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(galIntent, 2);

			break;
		// Shows the texture list (mode 2) and the color toggle button; pick handling happens in
		// onItemClick.
		case R.id.backgroundBtn:
			photoSorter.setPhotoSorterActive(false);
			resetToolbarButtons();

			// Mode 2 means a gallery pick sets a background texture.
			mode = 2;

			findViewById(R.id.bgOptionLyt).setVisibility(View.VISIBLE);
			findViewById(R.id.bgColorBtn).setVisibility(View.VISIBLE);
			findViewById(R.id.backgroundBtn).setBackgroundResource(R.mipmap.btn_hover);
			gallery.setAdapter(new StickerAdapter(MainActivity.this, 2));
			return;
		// colorPanelOpen is not reset by the other buttons, so after leaving and coming back, the
		// first press may close the color list instead of opening it.
		case R.id.bgColorBtn:
			resetToolbarButtons();
			// Opening switches to mode 4 with the colors from AppResources.bgColors; closing
			// returns to mode 2 and the texture list.
			if(!colorPanelOpen){
				mode = 4;
				gallery.setAdapter(new ColorAdapter(this, AppResources.bgColors));
				colorPanelOpen = true;
				findViewById(R.id.bgColorBtn).setBackgroundResource(R.mipmap.btn_color);
			}else{
				mode = 2;
				gallery.setAdapter(new StickerAdapter(MainActivity.this, 2));
				findViewById(R.id.bgColorBtn).setBackgroundResource(R.mipmap.btn_pattern);
				colorPanelOpen = false;
			}
			
			
			return;
		// Mode 3 shows the filter list; a pick applies the filter at that position of
		// mFilterPipeline.filterTypes.
		case R.id.filterBtn:
			resetToolbarButtons();
			photoSorter.setPhotoSorterActive(false);

			mode = 3;

			findViewById(R.id.filterBtn).setBackgroundResource(R.mipmap.btn_hover);
			findViewById(R.id.bgColorBtn).setVisibility(View.GONE);
			findViewById(R.id.bgOptionLyt).setVisibility(View.VISIBLE);
			gallery.setAdapter(new StickerAdapter(MainActivity.this, 3));
			return;
		// Starts TextActivity and hides the gallery panel without changing mode, so the previous
		// gallery meaning stays in force.
		case R.id.textBtn:
			resetToolbarButtons();
			photoSorter.setPhotoSorterActive(true);
			Intent in = new Intent(this, TextActivity.class);
			startActivity(in);
			findViewById(R.id.bgOptionLyt).setVisibility(View.GONE);
			findViewById(R.id.bgColorBtn).setVisibility(View.GONE);
			findViewById(R.id.textBtn).setBackgroundResource(R.mipmap.btn_hover);
			return;
		case R.id.stickerBtn:
			resetToolbarButtons();
			findViewById(R.id.bgColorBtn).setVisibility(View.GONE);

			mode = 6;

			findViewById(R.id.stickerBtn).setBackgroundResource(R.mipmap.btn_hover);
			findViewById(R.id.bgOptionLyt).setVisibility(View.VISIBLE);
			findViewById(R.id.bgColorBtn).setVisibility(View.GONE);
			gallery.setAdapter(new StickerAdapter(MainActivity.this, 6));

			photoSorter.setPhotoSorterActive(true);
			return;
		// The flag is set before saveCover, so this save always ends by opening ShareActivity and
		// finishing this activity when the copy succeeds.
		case R.id.saveBtn:

			shareAfterSave = true;
			saveCover();

			// Runs after saveCover even when the save failed or the activity has already been
			// asked to finish.
			helper.afterSave();
			return;
		default:
			return;

		}

		// Only the camera / gallery dialog buttons get here
		showCameradia.cancel();
	}
	
	/**
	 * Restores the normal background on the four mode buttons before one of them is highlighted.
	 */
	private void resetToolbarButtons(){
		findViewById(R.id.backgroundBtn).setBackgroundResource(R.mipmap.btn_normal);
		findViewById(R.id.filterBtn).setBackgroundResource(R.mipmap.btn_normal);
		findViewById(R.id.stickerBtn).setBackgroundResource(R.mipmap.btn_normal);
		findViewById(R.id.textBtn).setBackgroundResource(R.mipmap.btn_normal);

	}

	/**
	 * Destroys the ad before the superclass teardown.
	 */
	@Override
	public void onDestroy() {
		// Destroy the AdView.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Resumes the helper and the ad; both checks guard against calls before onCreate has set them.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		if (helper != null) {
			helper.resume();

		}

		if (adView != null) {
			adView.resume();
		}
	}

	/**
	 * Pauses the ad before the superclass pause.
	 */
	@Override
	public void onPause() {
		// Pause the AdView.
		if (adView != null) {
			adView.pause();
		}

		super.onPause();
	}

	/**
	 * The D-pad center key goes to the sticker view and is consumed; every other key takes the
	 * default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
			photoSorter.onDpadCenter();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Wraps the bitmap in a StickerItem, hands the full list back to photoSorter and redraws it.
	 */
	public void addSticker(Bitmap bmp){
		stickers.add(new StickerItem(bmp, getResources()));
		photoSorter.setStickers(this,stickers );
		photoSorter.invalidate();
	}


	/**
	 * Reads position by the current mode: it indexes the sticker or texture resource arrays, the
	 * color strings or the filter list. The adapter set for that mode must therefore list its
	 * items in the same order as these arrays.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		if (mode == 6) {
			addSticker(BitmapFactory.decodeResource(getResources(), AppResources.TEXTURE_STICKER[position]));
		} else if (mode == 2) {

			// The texture resource replaces any color set in mode 4, and a later color pick
			// replaces the texture.
			canvasLayout.setBackgroundResource(AppResources.TEXTURE_BG[position]);

		} else if (mode == 4) {

			// Parses the color string, so each entry must be in a form Color.parseColor accepts,
			// such as "#RRGGBB"; otherwise it throws.
			canvasLayout.setBackgroundColor(Color.parseColor(AppResources.bgColors[position]));

		} else if(mode == 3){
			// Builds a new filter object on every pick; positions run 0 to 20 over the 21 entries
			// of filterTypes.
			mGPUImage.setFilter(mFilterPipeline.createFilter(mFilterPipeline.filterTypes.get(position)));
	        
	        // slotIndex is 0 only while no slot has been touched, so the first filter pick before
	        // any touch reaches every filled slot.
	        if(slotIndex == 0){
	        	for(ImageView iv : imageViews){
	        		if(iv != null){
	        			// Finds the bitmap by the view's index in imageViews, then releases the
	        			// GPUImage input before the next view is processed.
	        			iv.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(bitmaps.get(imageViews.indexOf(iv))));
	    		        mGPUImage.deleteImage();
	        		}
	        	}
	        }else{
	        	// A touched slot is filtered from its own stored bitmap, so a slot replaced from
	        	// the camera or gallery is filtered from that new photo.
	        	if(slotIndex == 1){
		        	imageView1.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(bitmap1));

	        	}else if(slotIndex == 2){
		        	imageView2.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(bitmap2));

	        	}else if(slotIndex == 3){
		        	imageView3.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(bitmap3));

	        	}else if(slotIndex == 4){
		        	imageView4.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(bitmap4));

	        	}else if(slotIndex == 5){
		        	imageView5.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(bitmap5));

	        	}
	        }
	        
	        
		}

	}

	/**
	 * Only long presses act: each one opens the camera/gallery chooser for the slot that onTouch
	 * has just recorded.
	 */
	private class GestureListener extends
			GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onSingleTapUp(MotionEvent e) {

			return true;
		}

		/**
		 * GestureDetector reports a long press after a timeout from the down event, and onTouch
		 * has already set slotIndex on that down event, so the chooser's result lands in the
		 * pressed slot.
		 */
		@Override
		public void onLongPress(MotionEvent e) {
			super.onLongPress(e);

			showSourceDialog();

		}

	}

	/**
	 * Feeds every event to the gesture detector and records which slot was touched, consuming the
	 * event so the view keeps getting the rest of the gesture.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		gestureHandled = gestureDetector.onTouchEvent(event);
		// While locked is true, touches still reach the gesture detector but the target slot stays
		// the same.
		if (!locked) {

			if (v.getId() == 1) {
				slotIndex = 1;

			} else if (v.getId() == 2) {

				slotIndex = 2;
			} else if (v.getId() == 3) {
				slotIndex = 3;
			} else if (v.getId() == 4) {
				slotIndex = 4;
			} else if (v.getId() == 5) {
				slotIndex = 5;
			} 

		}

		// Returning true on ACTION_DOWN is what lets the detector see the later events it needs to
		// detect a long press.
		return true;
	}
	/**
	 * Every filter the pipeline can build. Only the types added in FilterPipeline's constructor
	 * appear in the gallery, and in that order.
	 */
	enum FilterType {
        
		CONTRAST, GRAYSCALE, SHARPEN, SEPIA, SOBEL_EDGE_DETECTION, THREE_X_THREE_CONVOLUTION, FILTER_GROUP, EMBOSS, POSTERIZE,
        GAMMA, BRIGHTNESS, INVERT, HUE, PIXELATION, SATURATION, EXPOSURE, HIGHLIGHT_SHADOW, MONOCHROME, OPACITY, RGB,
        WHITE_BALANCE, VIGNETTE, TONE_CURVE, BLEND_COLOR_BURN, BLEND_COLOR_DODGE, BLEND_DARKEN, BLEND_DIFFERENCE,
        BLEND_DISSOLVE, BLEND_EXCLUSION, BLEND_SOURCE_OVER, BLEND_HARD_LIGHT, BLEND_LIGHTEN, BLEND_ADD, BLEND_DIVIDE,
        BLEND_MULTIPLY, BLEND_OVERLAY, BLEND_SCREEN, BLEND_ALPHA, BLEND_COLOR, BLEND_HUE, BLEND_SATURATION, BLEND_LUMINOSITY,
        BLEND_LINEAR_BURN, BLEND_SOFT_LIGHT, BLEND_SUBTRACT, BLEND_CHROMA_KEY, BLEND_NORMAL, 
        LOOKUP_AMATORKA, I_1977, I_AMARO, I_BRANNAN, I_EARLYBIRD, I_HEFE, I_HUDSON, I_INKWELL, I_LOMO, I_LORDKELVIN, I_NASHVILLE,
        I_RISE,I_SIERRA,I_SUTRO,I_TOASTER,I_VALENCIA,I_WALDEN, I_XPROII
    }
	/**
	 * Maps a gallery position to a filter type, then that type to a configured GPUImage filter.
	 */
	private class FilterPipeline {
        
        /**
         * List order is gallery order: position 0 is I_1977 and position 20 is LOOKUP_AMATORKA.
         * Reordering this list changes what each gallery item applies.
         */
        public List<FilterType> filterTypes = new LinkedList<FilterType>();

        FilterPipeline() {
            filterTypes.add(FilterType.I_1977);
            filterTypes.add(FilterType.I_AMARO);
            filterTypes.add(FilterType.I_BRANNAN);
            filterTypes.add(FilterType.I_EARLYBIRD);
            filterTypes.add(FilterType.I_HEFE);
            filterTypes.add(FilterType.I_HUDSON);
            filterTypes.add(FilterType.I_INKWELL);
            filterTypes.add(FilterType.I_LOMO);
            filterTypes.add(FilterType.I_LORDKELVIN);
            filterTypes.add(FilterType.I_NASHVILLE);
            filterTypes.add(FilterType.I_SIERRA);
            filterTypes.add(FilterType.I_SUTRO);
            filterTypes.add(FilterType.I_TOASTER);
            filterTypes.add(FilterType.I_VALENCIA);
            filterTypes.add(FilterType.I_WALDEN);
            filterTypes.add(FilterType.I_XPROII);
            filterTypes.add(FilterType.CONTRAST);
            filterTypes.add(FilterType.SEPIA);
            filterTypes.add(FilterType.VIGNETTE);
            filterTypes.add(FilterType.TONE_CURVE);
            filterTypes.add(FilterType.LOOKUP_AMATORKA);
            
        }

        /**
         * Returns a new, configured filter for the type. Every FilterType constant has a case, so
         * the exception is reached only by a constant added without one.
         */
        private GPUImageFilter createFilter(FilterType type) {

            switch (type) {

                case CONTRAST:
                    return new GPUImageContrastFilter(2.0f);

                case GAMMA:
                    return new GPUImageGammaFilter(2.0f);

                case INVERT:
                    return new GPUImageColorInvertFilter();

                case PIXELATION:
                    return new GPUImagePixelationFilter();

                case HUE:
                    return new GPUImageHueFilter(90.0f);

                case BRIGHTNESS:
                    return new GPUImageBrightnessFilter(1.5f);

                case GRAYSCALE:
                    return new GPUImageGrayscaleFilter();

                case SEPIA:
                    return new GPUImageSepiaToneFilter();

                case SHARPEN:
                    GPUImageSharpenFilter sharpness = new GPUImageSharpenFilter();
                    sharpness.setSharpness(2.0f);
                    return sharpness;

                case SOBEL_EDGE_DETECTION:
                    return new GPUImageSobelEdgeDetectionFilter();

                case THREE_X_THREE_CONVOLUTION:
                    // A horizontal-gradient kernel: a flat area of value v gives -v+v-2v+2v-v+v =
                    // 0, so only vertical edges keep brightness.
                    GPUImage3x3ConvolutionFilter convolution = new GPUImage3x3ConvolutionFilter();
                    convolution.setConvolutionKernel(new float[]{
                            -1.0f, 0.0f, 1.0f,
                            -2.0f, 0.0f, 2.0f,
                            -1.0f, 0.0f, 1.0f
                    });
                    return convolution;

                case EMBOSS:
                    return new GPUImageEmbossFilter();

                case POSTERIZE:
                    return new GPUImagePosterizeFilter();

                case FILTER_GROUP:
                    // The filters run in list order: contrast, then directional edge detection,
                    // then grayscale.
                    List<GPUImageFilter> filters = new LinkedList<GPUImageFilter>();
                    filters.add(new GPUImageContrastFilter());
                    filters.add(new GPUImageDirectionalSobelEdgeDetectionFilter());
                    filters.add(new GPUImageGrayscaleFilter());
                    return new GPUImageFilterGroup(filters);

                case SATURATION:
                    return new GPUImageSaturationFilter(1.0f);

                case EXPOSURE:
                    return new GPUImageExposureFilter(0.0f);

                case HIGHLIGHT_SHADOW:
                    return new GPUImageHighlightShadowFilter(0.0f, 1.0f);

                case MONOCHROME:
                    return new GPUImageMonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f});

                case OPACITY:
                    return new GPUImageOpacityFilter(1.0f);

                case RGB:
                    return new GPUImageRGBFilter(1.0f, 1.0f, 1.0f);

                case WHITE_BALANCE:
                    return new GPUImageWhiteBalanceFilter(5000.0f, 0.0f);

                // Centre (0.5, 0.5) is the middle in normalized coordinates; the vignette is black
                // and runs from 0.3 to 0.75 of the distance from that centre.
                case VIGNETTE:
                    PointF centerPoint = new PointF();
                    centerPoint.x = 0.5f;
                    centerPoint.y = 0.5f;
                    return new GPUImageVignetteFilter(centerPoint, new float[] {0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);

                case BLEND_COLOR_BURN:
                    return createBlendFilter(GPUImageColorBurnBlendFilter.class);

                case BLEND_COLOR_DODGE:
                    return createBlendFilter(GPUImageColorDodgeBlendFilter.class);

                case BLEND_DARKEN:
                    return createBlendFilter(GPUImageDarkenBlendFilter.class);

                case BLEND_DIFFERENCE:
                    return createBlendFilter(GPUImageDifferenceBlendFilter.class);

                case BLEND_DISSOLVE:
                    return createBlendFilter(GPUImageDissolveBlendFilter.class);

                case BLEND_EXCLUSION:
                    return createBlendFilter(GPUImageExclusionBlendFilter.class);

                    
                case BLEND_SOURCE_OVER:
                    return createBlendFilter(GPUImageSourceOverBlendFilter.class);
                    
                case BLEND_HARD_LIGHT:
                    return createBlendFilter(GPUImageHardLightBlendFilter.class);

                case BLEND_LIGHTEN:
                    return createBlendFilter(GPUImageLightenBlendFilter.class);

                case BLEND_ADD:
                    return createBlendFilter(GPUImageAddBlendFilter.class);

                case BLEND_DIVIDE:
                    return createBlendFilter(GPUImageDivideBlendFilter.class);

                case BLEND_MULTIPLY:
                    return createBlendFilter(GPUImageMultiplyBlendFilter.class);

                case BLEND_OVERLAY:
                    return createBlendFilter(GPUImageOverlayBlendFilter.class);

                case BLEND_SCREEN:
                    return createBlendFilter(GPUImageScreenBlendFilter.class);

                case BLEND_ALPHA:
                    return createBlendFilter(GPUImageAlphaBlendFilter.class);

                case BLEND_COLOR:
                    return createBlendFilter(GPUImageColorBlendFilter.class);

                case BLEND_HUE:
                    return createBlendFilter(GPUImageHueBlendFilter.class);

                case BLEND_SATURATION:
                    return createBlendFilter(GPUImageSaturationBlendFilter.class);

                case BLEND_LUMINOSITY:
                    return createBlendFilter(GPUImageLuminosityBlendFilter.class);

                case BLEND_LINEAR_BURN:
                    return createBlendFilter(GPUImageLinearBurnBlendFilter.class);

                case BLEND_SOFT_LIGHT:
                    return createBlendFilter(GPUImageSoftLightBlendFilter.class);

                case BLEND_SUBTRACT:
                    return createBlendFilter(GPUImageSubtractBlendFilter.class);

                case BLEND_CHROMA_KEY:
                    return createBlendFilter(GPUImageChromaKeyBlendFilter.class);

                case BLEND_NORMAL:
                    return createBlendFilter(GPUImageNormalBlendFilter.class);

                    
                // Reads the curve file from the raw resources each time this type is chosen.
                case TONE_CURVE:
                    GPUImageToneCurveFilter toneCurveFilter = new GPUImageToneCurveFilter();
                    toneCurveFilter.setFromCurveFileInputStream(getResources().openRawResource(R.raw.tone_cuver_sample));
                    return toneCurveFilter;

                // Decodes the lookup-table drawable each time this type is chosen.
                case LOOKUP_AMATORKA:
                    GPUImageLookupFilter lookupFilter = new GPUImageLookupFilter();
                    lookupFilter.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.lookup_amatorka));
                    return lookupFilter;
                    
                // Each of these takes the base context; what they draw depends on classes in the
                // filters package.
                case I_1977: return new Filter1977(getBaseContext());
                case I_AMARO: return new FilterAmaro(getBaseContext());
                case I_BRANNAN: return new FilterBrannan(getBaseContext());
                case I_EARLYBIRD: return new FilterEarlybird(getBaseContext());
                case I_HEFE: return new FilterHefe(getBaseContext());
                case I_HUDSON: return new FilterHudson(getBaseContext());
                case I_INKWELL: return new FilterInkwell(getBaseContext());
                case I_LOMO: return new FilterLomo(getBaseContext());
                case I_LORDKELVIN: return new FilterLordKelvin(getBaseContext());
                case I_NASHVILLE: return new FilterNashville(getBaseContext());
                case I_RISE: return new FilterRise(getBaseContext());
                case I_SIERRA: return new FilterSierra(getBaseContext());
                case I_SUTRO: return new FilterSutro(getBaseContext());
                case I_TOASTER: return new FilterToaster(getBaseContext());
                case I_VALENCIA: return new FilterValencia(getBaseContext());
                case I_WALDEN: return new FilterWalden(getBaseContext());
                case I_XPROII: return new FilterXproII(getBaseContext());

				default:
                    throw new IllegalStateException("No filter of that type!");
            }

        }

        /**
         * Builds a two-input blend filter by reflection and uses the launcher icon as its second
         * image. If the class cannot be created without arguments, the trace is printed and null
         * is returned.
         */
        private GPUImageFilter createBlendFilter(Class<? extends GPUImageTwoInputFilter> filterClass) {
            try {
                // Class.newInstance needs an accessible no-argument constructor on the given
                // class.
                GPUImageTwoInputFilter filter = filterClass.newInstance();
                filter.setBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                return filter;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

    }
	/**
	 * Decodes a camera or gallery photo with a power-of-two subsample and fits it within the
	 * screen less 80 pixels on each axis. Unlike loadScaledBitmap, it does not read the EXIF
	 * rotation.
	 */
	private Bitmap loadCoverBitmap(String path) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, o);
		int w = o.outWidth, h = o.outHeight;
		int sample = 1;
		final int maxSize = 1000;
		// The limit here is 1000 and the test is strict: 4000x3000 halves to 2000x1500 and then
		// 1000x750, and stops with a sample of 4.
		while (w > maxSize || h > maxSize) {
			w /= 2;
			h /= 2;
			sample *= 2;
		}
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inSampleSize = sample;
		Bitmap bmp = BitmapFactory.decodeFile(path, opts);

		// Fit-inside scaling so the full photo shows without cropping.
		return BitmapResizer.scale(bmp, screenWidth - 80, screenHeight - 80, BitmapResizer.ScaleMode.FIT);
	}

	/**
	 * Fills free slots in order, so the first path goes to slot 1, the second to slot 2 and so on.
	 * Each filled slot is appended to bitmaps and imageViews at the same index. Once all five
	 * flags are cleared, later paths are still decoded but placed nowhere.
	 */
	private void loadSelectedImages() {
		for (String path : pendingPaths) {
			// Decoding happens before the free-slot checks, so each path costs a full decode even
			// when no slot takes it.
			Bitmap bmp = loadScaledBitmap(path);
			// Each flag is cleared only here, and the flags are never set back to true, so the
			// method fills each slot at most once.
			if (slot1Free) {
				bitmap1 = bmp;
				bitmaps.add(bitmap1);
				imageView1.setImageBitmap(bitmap1);
				imageViews.add(imageView1);
				slot1Free = false;
			} else if (slot2Free) {
				bitmap2 = bmp;
				imageView2.setImageBitmap(bitmap2);
				imageViews.add(imageView2);
				bitmaps.add(bitmap2);
				slot2Free = false;
			} else if (slot3Free) {
				bitmap3 = bmp;
				imageView3.setImageBitmap(bitmap3);
				imageViews.add(imageView3);
				bitmaps.add(bitmap3);
				slot3Free = false;
			} else if (slot4Free) {
				bitmap4 = bmp;
				imageView4.setImageBitmap(bitmap4);
				bitmaps.add(bitmap4);
				imageViews.add(imageView4);
				slot4Free = false;
			} else if (slot5Free) {
				bitmap5 = bmp;
				imageView5.setImageBitmap(bitmap5);
				slot5Free = false;
				bitmaps.add(bitmap5);
				imageViews.add(imageView5);
			}
		}
	}
}

/*
 * Shows a back-camera preview with an image-capture use case, shows the stored source and target
 * languages, and hands each button's clicks to listener objects built with this activity and an
 * integer. onCreate looks up the views, builds a custom permission dialog and loads both
 * languages, then waits for the camera provider future on the main thread. Once the provider
 * arrives, requestCameraPermission binds the camera, asks for permission, or shows the dialog once
 * a stored denial count passes 2. Each denial from the system prompt raises that count. The flash
 * state resets on pause, and onDestroy unbinds every use case.
 */
package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites

import analytics.Analytics
import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Surface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import callbacks.ResultCallbacks
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.impl.ImageOutputConfig
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.google.common.util.concurrent.ListenableFuture
import listeners.CameraClickListener
import listeners.CameraControlListener
import listeners.CameraResultCallback
import org.json.JSONArray
import org.json.JSONException
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import app.services.LanguagePrefs
import app.services.TranslationUiHelper
import java.util.Objects

class ActivityCamera : AppCompatActivity() {
    var previewView: PreviewView? = null
    lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    var camera: Camera? = null
    lateinit var analytics: Analytics
    var imageCapture: ImageCapture? = null
    var cameraProvider: ProcessCameraProvider? = null
    var dialogBuilder: AlertDialog.Builder? = null
    var customLayout: View? = null
    var permissionDialog: AlertDialog? = null
    var textRecognizer: TextRecognizer? = null
    var parentLangText: TextView? = null
    var childLangText: TextView? = null
    var galleryButton: ImageView? = null
    var backButton: ImageView? = null
    var swapButton: ImageView? = null
    var feedbackImage: ImageView? = null
    var croppedImage: ImageView? = null
    var flashButton: ImageView? = null
    /**
     * Both language flags come from the third element of the stored heading array and are true
     * only when it is exactly "true".
     */
    var parentLangFlag = false
    var childLangFlag = false
    var uiHelper: TranslationUiHelper? = null
    /**
     * Defaults used until a stored heading is read; when no heading is stored yet they are also
     * saved back as the first-run choice.
     */
    var parentLangCode = "en"
    var childLangCode = "es"
    var parentLangName = "English"
    var childLangName = "Spanish"
    /**
     * On grant the camera is bound only if the provider has already resolved; on denial the dialog
     * appears and the stored denial count that requestCameraPermission compares against 2 goes up
     * by one.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(RequestPermission()) { granted: Boolean ->
            if (granted) {
                cameraProvider?.let { bindCameraUseCases(it) }
            } else {
                permissionDialog?.show()
                val permissionCount = LanguagePrefs.getInstance(this).getPermissionCount()
                LanguagePrefs.getInstance(this)
                    .setPermissionCount(permissionCount + 1)
            }
        }
    var galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), ResultCallbacks(this, 25))
    var settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), CameraResultCallback(this, 1))
    /**
     * Starts true and is set back to true on every pause, together with the flash-off icon.
     */
    var isFlashOff = true


    /**
     * Builds a preview on the back lens plus an ImageCapture whose target rotation is fixed at
     * ROTATION_0, then binds both to this activity's lifecycle so the camera starts and stops with
     * it. Any exception is printed and swallowed, leaving camera as it was.
     */
    fun bindCameraUseCases(cameraProvider: ProcessCameraProvider) {

        try {
            val preview = Preview.Builder().build()
            val cameraSelector = CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build()

            preview.setSurfaceProvider(previewView?.surfaceProvider)

            imageCapture = ImageCapture.Builder().apply {
                mutableConfig.insertOption(
                    ImageOutputConfig.OPTION_TARGET_ROTATION,
                    Surface.ROTATION_0
                )
            }.build()
            // Clears earlier bindings so repeated calls, from the permission callback and from
            // requestCameraPermission, start from an empty set of use cases.
            cameraProvider.unbindAll()

            camera = cameraProvider.bindToLifecycle(
                this,
                cameraSelector,
                imageCapture,
                preview
            )
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Parses the "secLangHeading" JSON array as [name, code, flag]; for example
     * ["Brazilian_Portuguese","pt","false"] sets the label to "Brazilian Portuguese", the code to
     * "pt" and the flag to false.
     */
    fun loadChildLanguage() {
        val pref = LanguagePrefs.getInstance(this)
        // When prefs is null the heading becomes "" rather than null, so the parse branch runs,
        // JSONArray("") throws, the exception is printed, and neither the label nor the defaults
        // are written.
        val storedHeading = pref.prefs.let { if (it != null) it.getString("secLangHeading", null) else "" }
        storedHeading?.let {
            try {
                val headingArray = JSONArray(
                    it
                )
                childLangName = headingArray[0].toString()
                childLangCode = headingArray[1].toString()
                childLangFlag = headingArray[2].toString() == "true"
                if (childLangName.contains("_")) {
                    childLangText?.text = childLangName.replace("_", " ")
                } else {
                    childLangText?.text = childLangName
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } ?: kotlin.run {
            childLangText?.text = childLangName//set default second language
            childLangFlag = true
            LanguagePrefs.getInstance(this).saveSecondLanguageHeading(
                childLangName,
                childLangCode,
                childLangFlag.toString(),
                true.toString()
            )
        }
    }

    /**
     * Same parsing as loadChildLanguage but for "firstLangHeading", with English and "en" as the
     * defaults.
     */
    fun loadParentLanguage() {
        val pref = LanguagePrefs.getInstance(this)
        val storedHeading = pref.prefs.let { if (it != null) it.getString("firstLangHeading", null) else "" }

        storedHeading?.let {
            try {
                val headingArray = JSONArray(
                    storedHeading
                )
                parentLangName = headingArray[0].toString()
                parentLangCode = headingArray[1].toString()
                val parentFlag = headingArray[2].toString()

                if (parentLangName.contains("_")) {
                    parentLangText?.text = parentLangName.replace("_", " ")
                } else {
                    parentLangText?.text = parentLangName
                }
                parentLangFlag = parentFlag == "true"
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
            ?: kotlin.run {
                parentLangText?.text = parentLangName//set default first language
                parentLangFlag = true
                LanguagePrefs.getInstance(this).saveFirstLanguageHeading(
                    parentLangName,
                    parentLangCode,
                    parentLangFlag.toString(),
                    true.toString()
                )

            }

    }

    /**
     * Views must be found before the language loaders, which write into the labels, and the dialog
     * must exist before the provider listener runs, because requestCameraPermission may show it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)

        previewView = findViewById(R.id.previewView)
        parentLangText = findViewById(R.id.txtCameraParentLang)
        childLangText = findViewById(R.id.txtCameraChildLang)
        galleryButton = findViewById(R.id.txtGallery)
        flashButton = findViewById(R.id.txtFlash)
        backButton = findViewById(R.id.imgCameraBack)
        swapButton = findViewById(R.id.imgSwipe)
        croppedImage = findViewById(R.id.imgCroped)
        feedbackImage = findViewById(R.id.imgCameraFeedback)
        val captureButton: ImageView = findViewById(R.id.imgCapture)
        analytics = Analytics()
        analytics.logEvent(this, "T2_Activity_Camera")

        uiHelper = TranslationUiHelper()

        // Obtain the process-wide camera provider, initialising it on first use
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        //image processing....
        textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        dialogBuilder = AlertDialog.Builder(this)

        customLayout = layoutInflater.inflate(R.layout.permission_custom_dialog, null)
        dialogBuilder?.setView(customLayout)
        dialogBuilder?.setCancelable(false)
        permissionDialog = dialogBuilder?.create()
        permissionDialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )

        // The dialog's two buttons get the same integer, 4, one with each listener class.
        val allow = customLayout!!.findViewById<TextView>(R.id.txtPerAllow)
        val notAllow = customLayout!!.findViewById<TextView>(R.id.txtPerNotAllow)

        allow.setOnClickListener(CameraControlListener(this, 4))
        notAllow.setOnClickListener(CameraClickListener(this, 4))
        loadParentLanguage()
        loadChildLanguage()


        // Each of the integers 0 through 4 is used once with CameraClickListener and once with
        // CameraControlListener across the controls set up in this method.
        parentLangText?.setOnClickListener(CameraClickListener(this, 0))
        childLangText?.setOnClickListener(CameraControlListener(this, 0))

        // The listener runs on the main executor after the future completes, so get() returns
        // without waiting, and the permission check only runs once a provider exists to bind.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()

            requestCameraPermission()
        }, ContextCompat.getMainExecutor(this))


        galleryButton?.setOnClickListener(CameraControlListener(this, 1))

        flashButton?.setOnClickListener(CameraClickListener(this, 1))

        captureButton.setOnClickListener(CameraControlListener(this, 2))
        backButton?.setOnClickListener(CameraClickListener(this, 2))

        swapButton?.setOnClickListener(CameraControlListener(this, 3))

        feedbackImage?.setOnClickListener(CameraClickListener(this, 3))


    }

    override fun onDestroy() {
        super.onDestroy()
        cameraProvider?.unbindAll()
    }

    /**
     * Three paths: already granted binds the camera; not granted with a stored count above 2 (for
     * example 3) shows the dialog without a system prompt; a count of 2 or less (for example 2)
     * launches the system request.
     */
    fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Permission has already been granted
            if (permissionDialog?.isShowing == true) {
                permissionDialog?.dismiss()
            }
            cameraProvider?.let { bindCameraUseCases(it) }
        } else {
            // Permission has not been granted yet.
            if (LanguagePrefs.getInstance(this)
                    .getPermissionCount() > Integer.valueOf(2)
            ) {
                permissionDialog?.show()

            } else {
                permissionLauncher.launch(Manifest.permission.CAMERA)

            }
        }
    }

    /**
     * Puts the flash control back to its off icon and state whenever the activity leaves the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        flashButton?.setImageDrawable(getDrawable(R.drawable.ic_round_flash_off))
        isFlashOff = true
    }

    companion object {
        const val FLAG_NONE = 0
    }

}

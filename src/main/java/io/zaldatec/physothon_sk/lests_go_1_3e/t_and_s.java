/*
 * Defines one App Inventor screen with four components and two event handlers, plus the Kawa
 * runtime bookkeeping that builds them. run(CallContext) applies each setting at once in the REPL;
 * otherwise it queues the properties, handlers, events and components into this form's lists and
 * environments. $define calls run, registers the queued events, creates the components in queue
 * order, creates the globals, forces the deferred form properties, runs each component's property
 * thunk and then initializes each component. Events arrive through dispatchEvent and
 * dispatchGenericEvent, which find their handlers by symbol in form$Mnenvironment. Scheme code
 * reaches these methods through the ModuleMethod fields, which the constructor binds to a
 * FormFrame by selector number.
 */
package io.zaldatec.physothon_sk.lests_go_1_3e;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.MakeroidFBBannerAd;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * The top-level class corresponding to a Form in Zaldatec.
 */
public class t_and_s extends Form implements Runnable {
    /**
     * Static no-argument thunks. They stay null until a t_and_s is constructed, and run hands them
     * out as property and value thunks, so construction must come first. Each new instance
     * overwrites them with methods bound to its own FormFrame.
     */
    static ModuleMethod nullValueThunk   = null;
    static ModuleMethod formPropertiesThunk   = null;
    static ModuleMethod verticalArrangementReplInit   = null;
    static ModuleMethod verticalArrangementInit   = null;
    static ModuleMethod image1ReplInit   = null;
    static ModuleMethod image1Init   = null;
    static ModuleMethod horizontalArrangementReplInit   = null;
    static ModuleMethod horizontalArrangementInit   = null;
    static ModuleMethod facebookBannerReplInit   = null;
    static ModuleMethod facebookBannerInit   = null;
    /**
     * The current form. run clears it, and $define sets it to this once run has returned.
     */
    public static t_and_s t_and_s;
    /**
     * These symbols name runtime procedures, components, properties and handler keys for
     * Scheme-side calls. They are all assigned in the static block below.
     */
    static final SimpleSymbol lookupHandlerSymbol;

    static final SimpleSymbol dispatchGenericEventSymbol;

    static final SimpleSymbol dispatchEventSymbol;

    static final SimpleSymbol sendErrorSymbol;

    static final SimpleSymbol addToFormDoAfterCreationSymbol;

    static final SimpleSymbol addToGlobalVarsSymbol;

    static final SimpleSymbol addToComponentsSymbol;

    static final SimpleSymbol addToEventsSymbol;

    static final SimpleSymbol addToGlobalVarEnvironmentSymbol;

    static final SimpleSymbol isBoundInFormEnvironmentSymbol;

    static final SimpleSymbol lookupInFormEnvironmentSymbol;

    static final SimpleSymbol addToFormEnvironmentSymbol;

    static final SimpleSymbol androidLogFormSymbol;

    static final SimpleSymbol getSimpleNameSymbol;

    /**
     * Each component type appears as two equal strings. The TypeName copy is queued for $define
     * outside the REPL, and the ClassName copy is passed to addComponentWithinRepl.
     */
    static final FString facebookBannerTypeName = new FString("com.google.appinventor.components.runtime.MakeroidFBBannerAd");
    static final SimpleSymbol placementIdSymbol;

    static final FString facebookBannerClassName = new FString("com.google.appinventor.components.runtime.MakeroidFBBannerAd");
    static final FString horizontalArrangementTypeName = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
    static final SimpleSymbol horizontalArrangement1Symbol;

    static final FString horizontalArrangementClassName = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
    static final FString imageTypeName = new FString("com.google.appinventor.components.runtime.Image");
    static final SimpleSymbol pictureSymbol;

    static final SimpleSymbol image1Symbol;

    static final FString imageClassName = new FString("com.google.appinventor.components.runtime.Image");
    static final FString verticalArrangementTypeName = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
    static final SimpleSymbol widthSymbol;

    /**
     * One shared value for every Width and Height setting below. It is passed with the number type
     * tag for coercion.
     */
    static final IntNum minusTwoValue = IntNum.make(-2);
    static final SimpleSymbol heightSymbol;

    static final SimpleSymbol verticalArrangement1Symbol;

    static final FString verticalArrangementClassName = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
    static final SimpleSymbol initializeSymbol;

    static final SimpleSymbol initializeHandlerSymbol;

    static final SimpleSymbol loadAdSymbol;

    static final SimpleSymbol facebookBanner1Symbol;

    static final SimpleSymbol backPressedSymbol;

    static final SimpleSymbol backPressedHandlerSymbol;

    /**
     * Type tag passed with text values. booleanType and numberType play the same role for their
     * kinds of value.
     */
    static final SimpleSymbol textTypeSymbol;
    /**
     * A one-element list, (text), that also carries a source position. BackPressed passes it as
     * the argument-type list when it opens another screen.
     */
    static final PairWithPosition openAnotherScreenLocation;
    static final IntNum titleBarFontTypefaceValue = IntNum.make(6);
    static final SimpleSymbol titleBarFontTypefaceSymbol;

    static final SimpleSymbol titleSymbol;

    static final SimpleSymbol booleanType;
    static final SimpleSymbol showOptionsMenuSymbol;

    static final SimpleSymbol receiveSharedTextSymbol;

    /**
     * The four color values are built in the static block from int arrays and are applied only to
     * the form.
     */
    static final IntNum primaryColorDarkValue;
    static final SimpleSymbol primaryColorDarkSymbol;

    static final IntNum primaryColorValue;
    static final SimpleSymbol primaryColorSymbol;

    static final IntNum navigationBarColorValue;
    static final SimpleSymbol navigationBarColorSymbol;

    static final SimpleSymbol appNameSymbol;

    static final SimpleSymbol appIdSymbol;

    static final IntNum alignVerticalValue = IntNum.make(2);
    static final SimpleSymbol alignVerticalSymbol;

    static final IntNum alignHorizontalValue = IntNum.make(3);
    static final SimpleSymbol alignHorizontalSymbol;

    static final SimpleSymbol numberType;

    static final IntNum accentColorValue;
    static final SimpleSymbol accentColorSymbol;

    static final SimpleSymbol nullValueSymbol;

    static final SimpleSymbol getMessageSymbol;

    static final SimpleSymbol formSymbol;

    static {
        try {
            lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            dispatchGenericEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
            dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            sendErrorSymbol = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            getSimpleNameSymbol = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
            placementIdSymbol = (SimpleSymbol) new SimpleSymbol("PlacementID").readResolve();
            horizontalArrangement1Symbol = (SimpleSymbol) new SimpleSymbol("Horizontal_Arrangement1").readResolve();
            pictureSymbol = (SimpleSymbol) new SimpleSymbol("Picture").readResolve();
            image1Symbol = (SimpleSymbol) new SimpleSymbol("Image1").readResolve();
            widthSymbol = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            heightSymbol = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
            verticalArrangement1Symbol = (SimpleSymbol) new SimpleSymbol("Vertical_Arrangement1").readResolve();
            initializeSymbol = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            initializeHandlerSymbol = (SimpleSymbol) new SimpleSymbol("t_and_s$Initialize").readResolve();
            loadAdSymbol = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
            facebookBanner1Symbol = (SimpleSymbol) new SimpleSymbol("Facebook_Banner1").readResolve();
            backPressedSymbol = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
            backPressedHandlerSymbol = (SimpleSymbol) new SimpleSymbol("t_and_s$BackPressed").readResolve();
            textTypeSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            openAnotherScreenLocation = PairWithPosition.make(textTypeSymbol, LList.Empty, "/tmp/1573209396338_0.7234073899542026-0/youngandroidproject/../src/io/zaldatec/sample_user/lests_go_1_3e/t_and_s.yail", 102475);
            titleBarFontTypefaceSymbol = (SimpleSymbol) new SimpleSymbol("TitleBarFontTypeface").readResolve();
            titleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            booleanType = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            showOptionsMenuSymbol = (SimpleSymbol) new SimpleSymbol("ShowOptionsMenu").readResolve();
            receiveSharedTextSymbol = (SimpleSymbol) new SimpleSymbol("ReceiveSharedText").readResolve();
            primaryColorDarkValue = IntNum.make(new int[]{-769226, 0});
            primaryColorDarkSymbol = (SimpleSymbol) new SimpleSymbol("PrimaryColorDark").readResolve();
            primaryColorValue = IntNum.make(new int[]{-769226, 0});
            primaryColorSymbol = (SimpleSymbol) new SimpleSymbol("PrimaryColor").readResolve();
            navigationBarColorValue = IntNum.make(new int[]{-769226, 0});
            navigationBarColorSymbol = (SimpleSymbol) new SimpleSymbol("NavigationBarColor").readResolve();
            appNameSymbol = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            appIdSymbol = (SimpleSymbol) new SimpleSymbol("AppId").readResolve();
            alignVerticalSymbol = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
            alignHorizontalSymbol = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
            numberType = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            accentColorValue = IntNum.make(new int[]{-769226, 0});
            accentColorSymbol = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
            nullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            formSymbol = (SimpleSymbol) new SimpleSymbol("t_and_s").readResolve();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Set to Boolean.FALSE by run.
     */
    public Boolean $Stdebug$Mnform$St;
    /**
     * $define fills these fields through SlotSet, using the component's symbol as the field name.
     * Each field must keep the exact spelling of its symbol, or creation and initialization fail.
     */
    public MakeroidFBBannerAd Facebook_Banner1;
    public HorizontalArrangement Horizontal_Arrangement1;
    public Image Image1;
    public VerticalArrangement Vertical_Arrangement1;
    /**
     * Queues filled by run outside the REPL and read by $define. Every add method conses onto the
     * front, so the lists hold entries newest first until $define reverses them.
     */
    public LList components$Mnto$Mncreate;
    public LList events$Mnto$Mnregister;
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * form$Mnenvironment maps the form name, component names and handler names to objects.
     * global$Mnvar$Mnenvironment holds global variables. Both are recreated on every run.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    public Environment global$Mnvar$Mnenvironment;
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Scheme-callable views of this form's methods. The constructor creates them with selectors
     * that FormFrame dispatches on.
     */
    public final ModuleMethod get$Mnsimple$Mnname;
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod dispatchGenericEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod t_and_s$BackPressed;
    public final ModuleMethod t_and_s$Initialize;

    @Override
    public void run() {
        CallContext context = CallContext.getInstance();
        Consumer consumer = context.consumer;
        context.consumer = VoidConsumer.instance;
        Throwable error;
        try {
            run(context);
            error = null;
        } catch (Throwable th) {
            error = th;
        }
        ModuleBody.runCleanup(context, error, consumer);
    }

    /**
     * Resets the queues and environments, then declares the screen in a fixed order: form
     * properties, the BackPressed and Initialize handlers and their events, then components, each
     * parent before its child. Every step checks the REPL flag again. Outside the REPL nothing is
     * created here, and the queued entries take effect only in $define.
     */
    public final void run(CallContext $ctx) {
        Consumer $result = $ctx.consumer;
        runtime.$instance.run();
        this.$Stdebug$Mnform$St = Boolean.FALSE;
        // With formSymbol t_and_s, the environments are named t_and_s and t_and_s-global-vars.
        this.form$Mnenvironment = Environment.make(misc.symbol$To$String(formSymbol));
        this.global$Mnvar$Mnenvironment = Environment.make(strings.stringAppend(misc.symbol$To$String(formSymbol), "-global-vars").toString());
        // Cleared here and set again by $define after run returns. Code that runs during setup
        // cannot rely on it.
        t_and_s = null;
        this.form$Mnname$Mnsymbol = formSymbol;
        // Each run starts from empty queues, so entries left from an earlier run are dropped.
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();
        // In the companion (REPL) the properties are set at once,
        // otherwise they are deferred until the form has been created
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(formSymbol, accentColorSymbol, accentColorValue, numberType);
            runtime.setAndCoerceProperty$Ex(formSymbol, alignHorizontalSymbol, alignHorizontalValue, numberType);
            runtime.setAndCoerceProperty$Ex(formSymbol, alignVerticalSymbol, alignVerticalValue, numberType);
            runtime.setAndCoerceProperty$Ex(formSymbol, appIdSymbol, "YOUR_APP_ID", textTypeSymbol);
            runtime.setAndCoerceProperty$Ex(formSymbol, appNameSymbol, "lests_go_1_3e", textTypeSymbol);
            runtime.setAndCoerceProperty$Ex(formSymbol, navigationBarColorSymbol, navigationBarColorValue, numberType);
            runtime.setAndCoerceProperty$Ex(formSymbol, primaryColorSymbol, primaryColorValue, numberType);
            runtime.setAndCoerceProperty$Ex(formSymbol, primaryColorDarkSymbol, primaryColorDarkValue, numberType);
            runtime.setAndCoerceProperty$Ex(formSymbol, receiveSharedTextSymbol, "none", textTypeSymbol);
            runtime.setAndCoerceProperty$Ex(formSymbol, showOptionsMenuSymbol, Boolean.FALSE, booleanType);
            runtime.setAndCoerceProperty$Ex(formSymbol, titleSymbol, "Teacher and Student Card List", textTypeSymbol);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(formSymbol, titleBarFontTypefaceSymbol, titleBarFontTypefaceValue, numberType), $result);
        } else {
            // Outside the REPL, the same twelve settings are wrapped in a Promise over
            // formPropertiesThunk. $define forces it after the components and globals exist, and
            // it then calls setFormProperties.
            addToFormDoAfterCreation(new Promise(formPropertiesThunk));
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The handler is stored under t_and_s$BackPressed. dispatchEvent finds handlers only
            // through lookupHandler, so this key must equal the name lookupHandler builds for
            // component t_and_s and event BackPressed.
            runtime.addToCurrentFormEnvironment(backPressedHandlerSymbol, t_and_s$BackPressed);
        } else {
            addToFormEnvironment(backPressedHandlerSymbol, t_and_s$BackPressed);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "t_and_s", "BackPressed");
        } else {
            // Queued as the pair (t_and_s . BackPressed). $define registers it for delegation to
            // this form.
            addToEvents(formSymbol, backPressedSymbol);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(initializeHandlerSymbol, t_and_s$Initialize);
        } else {
            // Same pattern as BackPressed: the handler key must match the full event name for
            // t_and_s and Initialize.
            addToFormEnvironment(initializeHandlerSymbol, t_and_s$Initialize);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "t_and_s", "Initialize");
        } else {
            addToEvents(formSymbol, initializeSymbol);
        }
        // Each component field is nulled before its declaration. Outside the REPL, $define assigns
        // it once the object exists.
        this.Vertical_Arrangement1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formSymbol, verticalArrangementClassName, verticalArrangement1Symbol, verticalArrangementReplInit), $result);
        } else {
            // Queued as (container, type, name, init thunk). Vertical_Arrangement1 sits on the
            // form itself, and $define looks each container up by name in creation order.
            addToComponents(formSymbol, verticalArrangementTypeName, verticalArrangement1Symbol, verticalArrangementInit);
        }
        this.Image1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement1Symbol, imageClassName, image1Symbol, image1ReplInit), $result);
        } else {
            // Image1's container is Vertical_Arrangement1, so this entry must stay after the one
            // that declares that arrangement.
            addToComponents(verticalArrangement1Symbol, imageTypeName, image1Symbol, image1Init);
        }
        this.Horizontal_Arrangement1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formSymbol, horizontalArrangementClassName, horizontalArrangement1Symbol, horizontalArrangementReplInit), $result);
        } else {
            // Horizontal_Arrangement1 sits on the form, next to Vertical_Arrangement1.
            addToComponents(formSymbol, horizontalArrangementTypeName, horizontalArrangement1Symbol, horizontalArrangementInit);
        }
        this.Facebook_Banner1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, facebookBannerClassName, facebookBanner1Symbol, facebookBannerReplInit), $result);
        } else {
            // Facebook_Banner1 is placed inside Horizontal_Arrangement1, which is declared just
            // above.
            addToComponents(horizontalArrangement1Symbol, facebookBannerTypeName, facebookBanner1Symbol, facebookBannerInit);
        }
        // Called only after every handler, event and component has been set or queued.
        runtime.initRuntime();
    }

    /**
     * Applies the twelve form settings in the same order as the REPL branch of run, so the two
     * lists must be edited together. The last setter's result is returned and becomes the value of
     * the forced promise.
     */
    static Object setFormProperties() {
        runtime.setAndCoerceProperty$Ex(formSymbol, accentColorSymbol, accentColorValue, numberType);
        runtime.setAndCoerceProperty$Ex(formSymbol, alignHorizontalSymbol, alignHorizontalValue, numberType);
        runtime.setAndCoerceProperty$Ex(formSymbol, alignVerticalSymbol, alignVerticalValue, numberType);
        runtime.setAndCoerceProperty$Ex(formSymbol, appIdSymbol, "YOUR_APP_ID", textTypeSymbol);
        runtime.setAndCoerceProperty$Ex(formSymbol, appNameSymbol, "lests_go_1_3e", textTypeSymbol);
        runtime.setAndCoerceProperty$Ex(formSymbol, navigationBarColorSymbol, navigationBarColorValue, numberType);
        runtime.setAndCoerceProperty$Ex(formSymbol, primaryColorSymbol, primaryColorValue, numberType);
        runtime.setAndCoerceProperty$Ex(formSymbol, primaryColorDarkSymbol, primaryColorDarkValue, numberType);
        runtime.setAndCoerceProperty$Ex(formSymbol, receiveSharedTextSymbol, "none", textTypeSymbol);
        runtime.setAndCoerceProperty$Ex(formSymbol, showOptionsMenuSymbol, Boolean.FALSE, booleanType);
        runtime.setAndCoerceProperty$Ex(formSymbol, titleSymbol, "Teacher and Student Card List", textTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(formSymbol, titleBarFontTypefaceSymbol, titleBarFontTypefaceValue, numberType);
    }

    // Opens the Menu screen when the back button is pressed on the device
    public Object t_and_s$BackPressed() throws Throwable {
        // setThisForm is called before the body, as in every handler of this form.
        runtime.setThisForm();
        // Passes the single argument "Menu", the argument-type list (text) and a description of
        // the call.
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Menu"), openAnotherScreenLocation, "open another screen");
    }

    /**
     * Handler for the form's Initialize event. It asks Facebook_Banner1 to run LoadAd with no
     * arguments and an empty type list.
     */
    public Object t_and_s$Initialize() {
        runtime.setThisForm();
        return runtime.callComponentMethod(facebookBanner1Symbol, loadAdSymbol, LList.Empty, LList.Empty);
    }

    /**
     * Property thunk for Vertical_Arrangement1, run by $define after every component exists. Its
     * ForRepl twin sets the same two values, and both must be changed together.
     */
    static Object initVerticalArrangement() {
        runtime.setAndCoerceProperty$Ex(verticalArrangement1Symbol, heightSymbol, minusTwoValue, numberType);
        return runtime.setAndCoerceProperty$Ex(verticalArrangement1Symbol, widthSymbol, minusTwoValue, numberType);
    }

    static Object initVerticalArrangementForRepl() {
        runtime.setAndCoerceProperty$Ex(verticalArrangement1Symbol, heightSymbol, minusTwoValue, numberType);
        return runtime.setAndCoerceProperty$Ex(verticalArrangement1Symbol, widthSymbol, minusTwoValue, numberType);
    }

    /**
     * Sets Height, Width and then Picture on Image1. The ForRepl twin below must be kept
     * identical.
     */
    static Object initImage1() {
        runtime.setAndCoerceProperty$Ex(image1Symbol, heightSymbol, minusTwoValue, numberType);
        runtime.setAndCoerceProperty$Ex(image1Symbol, widthSymbol, minusTwoValue, numberType);
        // Picture names an image file by its file name.
        return runtime.setAndCoerceProperty$Ex(image1Symbol, pictureSymbol, "1StudentBook-78.jpg", textTypeSymbol);
    }

    static Object initImage1ForRepl() {
        runtime.setAndCoerceProperty$Ex(image1Symbol, heightSymbol, minusTwoValue, numberType);
        runtime.setAndCoerceProperty$Ex(image1Symbol, widthSymbol, minusTwoValue, numberType);
        return runtime.setAndCoerceProperty$Ex(image1Symbol, pictureSymbol, "1StudentBook-78.jpg", textTypeSymbol);
    }

    /**
     * Only Width is set on Horizontal_Arrangement1, so its height is left to the component.
     */
    static Object initHorizontalArrangement() {
        return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, widthSymbol, minusTwoValue, numberType);
    }

    static Object initHorizontalArrangementForRepl() {
        return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, widthSymbol, minusTwoValue, numberType);
    }

    /**
     * The banner's PlacementID is the only property set, and the REPL twin below sets the same
     * text.
     */
    static Object initFacebookBanner1() {
        return runtime.setAndCoerceProperty$Ex(facebookBanner1Symbol, placementIdSymbol, "YOUR_PLACEMENT_ID", textTypeSymbol);
    }

    static Object initFacebookBanner1ForRepl() {
        return runtime.setAndCoerceProperty$Ex(facebookBanner1Symbol, placementIdSymbol, "YOUR_PLACEMENT_ID", textTypeSymbol);
    }

    /**
     * Returns the Java class's simple name. For example, an Image component gives Image.
     * dispatchGenericEvent builds handler keys from it, and a null argument throws
     * NullPointerException.
     */
    public String getSimpleName(Object component) {
        return component.getClass().getSimpleName();
    }

    public void androidLogForm(Object message) {
    }

    /**
     * Logs the binding, then binds name to value in form$Mnenvironment. run must have created that
     * environment first.
     */
    public void addToFormEnvironment(Symbol name, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value));
        this.form$Mnenvironment.put(name, value);
    }

    /**
     * Returns defaultValue when the environment is null or the name is unbound, and never throws
     * for a missing name.
     */
    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        return this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name) ? this.form$Mnenvironment.get(name) : defaultValue;
    }

    /**
     * Unlike the lookup, this does not test for a null environment, so run must have created
     * form$Mnenvironment first.
     */
    public boolean isBoundInFormEnvironment(Symbol name) {
        return this.form$Mnenvironment.isBound(name);
    }

    /**
     * Logs the binding, then binds name to value in global$Mnvar$Mnenvironment. $define calls it
     * once per queued global.
     */
    public void addToGlobalVarEnvironment(Symbol name, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value));
        this.global$Mnvar$Mnenvironment.put(name, value);
    }

    /**
     * Conses the pair (componentName . eventName) onto the front of the queue. $define walks this
     * queue without reversing it, so events register newest first.
     */
    public void addToEvents(Object componentName, Object eventName) {
        this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
    }

    /**
     * Conses the list (container, type, name, init thunk) onto the front. $define reverses the
     * queue, so components are created in the order they were added. For example, adding
     * Vertical_Arrangement1 and then Image1 stores Image1 first, and reversal restores the order
     * before creation.
     */
    public void addToComponents(Object container, Object typeName, Object componentName, Object initProperties) {
        this.components$Mnto$Mncreate = lists.cons(LList.list4(container, typeName, componentName, initProperties), this.components$Mnto$Mncreate);
    }

    /**
     * Conses (name thunk) onto the front. $define reverses the queue, calls each thunk and binds
     * the result under its name.
     */
    public void addToGlobalVars(Object name, Object thunk) {
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(name, thunk), this.global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Entries queued here are forced by $define in the order they were added, after the globals
     * have been created.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }

    public void sendError(Object error) {
        // Sends the error's string form, or null when the error is null.
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Calls getMessage on the exception through Kawa's named-part lookup and converts a non-null
     * message to a string. It then raises an alert on this form with the YailRuntimeError's error
     * type, or Runtime Error for any other exception, and the text End Application. Anything
     * thrown along the way propagates unchanged.
     */
    public void processException(Object e) {
        try {
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(e, getMessageSymbol));
            RuntimeErrorAlert.alert(
                    this,
                    message == null ? null : message.toString(),
                    (e instanceof YailRuntimeError) ? ((YailRuntimeError) e).getErrorType()
                            : "Runtime Error",
                    "End Application");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        SimpleSymbol componentSym = misc.string$To$Symbol(componentName);
        boolean handled = false;
        if (isBoundInFormEnvironment(componentSym)) {
            if (lookupInFormEnvironment(componentSym) == component) {
                Object handler = lookupHandler(componentName, eventName);
                try {
                    // The args array becomes a Scheme list whose elements are the handler's
                    // arguments.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    handled = true;
                } catch (PermissionException e) {
                    e.printStackTrace();
                    if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                        processException(e);
                    } else {
                        PermissionDenied(component, eventName, e.getPermissionNeeded());
                    }
                } catch (Throwable th) {
                    androidLogForm(th.getMessage());
                    th.printStackTrace();
                    processException(th);
                }
            }
        } else {
            EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
        }
        return handled;
    }

    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend("any$", getSimpleName(component), "$", eventName));
        Object handler = lookupInFormEnvironment(handlerSymbol, Boolean.FALSE);
        if (handler != Boolean.FALSE) {
            try {
                Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (PermissionException e) {
                e.printStackTrace();
                if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                    processException(e);
                } else {
                    PermissionDenied(component, eventName, e.getPermissionNeeded());
                }
            } catch (Throwable th) {
                androidLogForm(th.getMessage());
                th.printStackTrace();
                processException(th);
            }
        }
    }

    /**
     * Converts both names to strings, with null staying null, and builds the full event name from
     * them. It returns the handler bound under that name, or Boolean.FALSE when none is bound.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(
                componentName == null ? null : componentName.toString(),
                eventName == null ? null : eventName.toString())));
    }

    @Override
    public void $define() {
        try {
            // Use Scheme as the default language
            Language.setDefaults(Scheme.getInstance());
            try {
                // An Exception from run is shown, but setup continues with whatever had been
                // queued before the failure.
                run();
            } catch (Exception exception) {
                androidLogForm(exception.getMessage());
                processException(exception);
            }
            t_and_s = this;
            // The form binds itself under its own name, so components whose container is t_and_s
            // find this form as their parent.
            addToFormEnvironment(formSymbol, this);
            {
                // Events are registered in queue order, newest first, without reversing.
                Object eventList = events$Mnto$Mnregister;
                while (eventList != LList.Empty) {
                    try {
                        Pair eventListLink = (Pair) eventList;
                        // Each entry is a (component-name . event-name) pair
                        Object eventInfo = eventListLink.getCar();
                        Object componentName = lists.car.apply1(eventInfo);
                        String componentNameString = (componentName == null ? null : componentName.toString());
                        Object eventName = lists.cdr.apply1(eventInfo);
                        String eventNameString = (eventName == null ? null : eventName.toString());
                        EventDispatcher.registerEventForDelegation(this, componentNameString, eventNameString);
                        eventList = eventListLink.getCdr();
                    } catch (ClassCastException e) {
                        // Raised when an event queue link is not a Pair, that is, when the queue
                        // is not a proper list.
                        throw new WrongType(e, "arg0", -2, eventList);
                    }
                }
            }
            try {
                // Reversed once and reused by the three component passes below, so creation,
                // property setting and initialization all follow declaration order.
                LList components = lists.reverse(components$Mnto$Mncreate);
                // Queues *the-null-value* after any globals run added, so it is created last. Its
                // thunk returns null.
                addToGlobalVars(nullValueSymbol, nullValueThunk);
                {
                    Object componentList = components;
                    while (componentList != LList.Empty) {
                        try {
                            Pair componentListLink = (Pair) componentList;
                            Object componentInfo = componentListLink.getCar();
                            Object componentName = lists.caddr.apply1(componentInfo);
                            Object componentType = lists.cadr.apply1(componentInfo);
                            Object containerName = lists.car.apply1(componentInfo);
                            // For Image1, the container symbol is Vertical_Arrangement1, which is
                            // bound one iteration earlier, so the image gets that arrangement as
                            // its parent. A container that is not yet bound yields Boolean.FALSE
                            // here.
                            Object container = lookupInFormEnvironment((Symbol) containerName);
                            // Invoke.make constructs the type named by the string, passing the
                            // container as the constructor argument.
                            Object componentObject = Invoke.make.apply2(componentType, container);
                            // Store the new component in the field named after it
                            SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                            // Binding the new component under its name lets later entries use it
                            // as their container.
                            addToFormEnvironment((Symbol) componentName, componentObject);
                            componentList = componentListLink.getCdr();
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "arg0", -2, componentList);
                        }
                    }
                }
                LList globalVars = lists.reverse(global$Mnvars$Mnto$Mncreate);
                {
                    Object globalVarList = globalVars;
                    while (globalVarList != LList.Empty) {
                        try {
                            Pair globalVarsLink = (Pair) globalVarList;
                            Object varInfo = globalVarsLink.getCar();
                            Object varName = lists.car.apply1(varInfo);
                            Object thunk = lists.cadr.apply1(varInfo);
                            // Each thunk is called with no arguments. For *the-null-value*, this
                            // binds the name to null.
                            Object value = Scheme.applyToArgs.apply1(thunk);

                            addToGlobalVarEnvironment((Symbol) varName, value);

                            globalVarList = globalVarsLink.getCdr();
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "arg0", -2, globalVarList);
                        }
                    }
                }
                {
                    Object afterCreationList = lists.reverse(form$Mndo$Mnafter$Mncreation);
                    while (afterCreationList != LList.Empty) {
                        try {
                            Pair afterCreationLink = (Pair) afterCreationList;
                            // Forces each queued entry in the order it was queued. For this form,
                            // that applies the form properties through the promise run queued.
                            misc.force(afterCreationLink.getCar());
                            afterCreationList = afterCreationLink.getCdr();
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "arg0", -2, afterCreationList);
                        }
                    }
                }
                {
                    Object componentList = components;
                    while (componentList != LList.Empty) {
                        try {
                            Pair componentListLink = (Pair) componentList;
                            Object componentInfo = componentListLink.getCar();
                            Object initProperties = lists.cadddr.apply1(componentInfo);
                            // An entry whose init thunk is Boolean.FALSE has no property settings
                            // and is skipped.
                            if (initProperties != Boolean.FALSE) {
                                Scheme.applyToArgs.apply1(initProperties);
                            }
                            componentList = componentListLink.getCdr();
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "arg0", -2, componentList);
                        }
                    }
                }
                {
                    Object componentList = components;
                    while (componentList != LList.Empty) {
                        try {
                            Pair componentListLink = (Pair) componentList;
                            Object componentInfo = componentListLink.getCar();
                            Object componentName = lists.caddr.apply1(componentInfo);
                            // The component is read back from its field, not from the environment,
                            // so the field and the symbol must share one name.
                            Object component = SlotGet.field.apply2(this, componentName);
                            callInitialize(component);
                            componentList = componentListLink.getCdr();
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "arg0", -2, componentList);
                        }
                    }
                }
            } catch (YailRuntimeError yailRuntimeError) {
                // The error is shown, but the remaining phases are skipped, so later components
                // may be left without properties or initialization.
                processException(yailRuntimeError);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Joins the names of the given symbols into one string and returns the symbol for that name.
     * For example, symbols foo and bar give foobar. The names are collected in reverse and
     * reversed back before string-append. An argument that is not a Symbol raises WrongType.
     */
    public static SimpleSymbol symbolAppend(Object[] args) {
        try {
            LList symbols = LList.makeList(args, 0);
            LList list = LList.Empty;
            Object rest = symbols;
            while (rest != LList.Empty) {
                try {
                    Pair restLink = (Pair) rest;
                    rest = restLink.getCdr();
                    Object sym = restLink.getCar();
                    list = Pair.make(misc.symbol$To$String((Symbol) sym), list);
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, rest);
                }
            }
            Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(list));
            return misc.string$To$Symbol((CharSequence) appended);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Value thunk for *the-null-value*, run when $define creates the globals.
     */
    static Object nullThunk() {
        return null;
    }

    /**
     * Registers the module, creates the FormFrame and links it back to this form before making any
     * ModuleMethod, so the instance methods dispatch into this object. Each selector must match a
     * case in FormFrame. Selector 4 serves lookup with one or two arguments, and no method uses 5.
     * The static thunk fields are reassigned here, so the newest instance's frame serves them.
     */
    public t_and_s() {
        ModuleInfo.register(this);
        FormFrame frame = new FormFrame();
        frame.mainForm = this;
        this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, getSimpleNameSymbol, 4097);
        this.android$Mnlog$Mnform = new ModuleMethod(frame, 2, androidLogFormSymbol, 4097);
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, addToFormEnvironmentSymbol, 8194);
        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, lookupInFormEnvironmentSymbol, 8193);
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, isBoundInFormEnvironmentSymbol, 4097);
        this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, addToGlobalVarEnvironmentSymbol, 8194);
        this.add$Mnto$Mnevents = new ModuleMethod(frame, 8, addToEventsSymbol, 8194);
        this.add$Mnto$Mncomponents = new ModuleMethod(frame, 9, addToComponentsSymbol, 16388);
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, addToGlobalVarsSymbol, 8194);
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, addToFormDoAfterCreationSymbol, 4097);
        this.send$Mnerror = new ModuleMethod(frame, 12, sendErrorSymbol, 4097);
        // Named by a plain string, not by one of the symbol constants above.
        this.process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
        this.dispatchEvent = new ModuleMethod(frame, 14, dispatchEventSymbol, 16388);
        this.dispatchGenericEvent = new ModuleMethod(frame, 15, dispatchGenericEventSymbol, 16388);
        this.lookup$Mnhandler = new ModuleMethod(frame, 16, lookupHandlerSymbol, 8194);
        // Thunks for the null value, form properties, event handlers and component setup
        nullValueThunk = new ModuleMethod(frame, 17, null, 0);
        // Records a source location for the thunk; the value is kept as it is.
        nullValueThunk.setProperty("source-location", "/tmp/runtime3194080128951140454.scm:615");
        this.$define = new ModuleMethod(frame, 18, "$define", 0);
        formPropertiesThunk = new ModuleMethod(frame, 19, null, 0);
        this.t_and_s$BackPressed = new ModuleMethod(frame, 20, backPressedHandlerSymbol, 0);
        this.t_and_s$Initialize = new ModuleMethod(frame, 21, initializeHandlerSymbol, 0);
        verticalArrangementReplInit = new ModuleMethod(frame, 22, null, 0);
        verticalArrangementInit = new ModuleMethod(frame, 23, null, 0);
        image1ReplInit = new ModuleMethod(frame, 24, null, 0);
        image1Init = new ModuleMethod(frame, 25, null, 0);
        horizontalArrangementReplInit = new ModuleMethod(frame, 26, null, 0);
        horizontalArrangementInit = new ModuleMethod(frame, 27, null, 0);
        facebookBannerReplInit = new ModuleMethod(frame, 28, null, 0);
        facebookBannerInit = new ModuleMethod(frame, 29, null, 0);
    }

    /**
     * Defaults to Boolean.FALSE, so a name bound to Boolean.FALSE cannot be told apart from an
     * unbound name.
     */
    public Object lookupInFormEnvironment(Symbol name) {
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    /**
     * Throws its argument unchanged through an unchecked cast that erasure removes. The return
     * type only lets callers write throw rethrow(th).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

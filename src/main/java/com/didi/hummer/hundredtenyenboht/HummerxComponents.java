/*
 * Installs a fixed set of native components into a HummerContext and then defines the script-side
 * classes that call them. `register` first hands one new instance of each imported component class
 * to `context.register`, then evaluates `SCRIPT` in the same context. `SCRIPT` declares fourteen
 * classes, each extending `Base` and published on `__GLOBAL__`. Every script method forwards to
 * `invoke` using string names: the class name, an object id and a method name. The only state here
 * is the constant script text; everything else is created per call and passed into the context.
 */
package com.didi.hummer.hundredtenyenboht;

import com.didi.hummer.context.HummerContext;
import com.didi.hummerx.comp.hundredtenahikbuvud;
import com.didi.hummerx.comp.hundredtenbhsjvcwi;
import com.didi.hummerx.comp.hundredtencshlwu;
import com.didi.hummerx.comp.hundredtendmtbnrbi;
import com.didi.hummerx.comp.hundredteneixbcevz;
import com.didi.hummerx.comp.hundredteniteylc;
import com.didi.hummerx.comp.hundredtenkdqhapn_2;
import com.didi.hummerx.comp.hundredtenlatfchdlv;
import com.didi.hummerx.comp.hundredtenllxgek;
import com.didi.hummerx.comp.hundredtennmtkfiux;
import com.didi.hummerx.comp.hundredtenpxazqudjf;
import com.didi.hummerx.comp.hundredtenrqlppcgfb;
import com.didi.hummerx.comp.hundredtenrxbeiynh;
import com.didi.hummerx.comp.hundredtenxymewbwzp;

/**
 * Holds no fields or instances of its own, only the static entry point and the script text. A
 * caller needs nothing from this class beyond a ready `HummerContext` to pass in.
 */
public class HummerxComponents {
    /**
     * Has two phases with a fixed order: native registration on the given context, then script
     * evaluation on that same context. Because both happen inside one call, any script that runs
     * after `register` returns finds the globals defined. Calling it twice registers a second set
     * of fresh component instances and evaluates the script again. In JavaScript, redeclaring `var
     * X = class ...` is legal, so the second evaluation replaces each `__GLOBAL__` entry with a
     * new class object instead of throwing.
     */
    public static void register(HummerContext context) {
        // Each line builds a new component instance with its no-argument constructor and passes it
        // straight to the context, so no instance is shared between contexts or kept here. There
        // are fourteen calls in all. The order they run in is the order below, not the order of
        // the imports. Adding a component means adding its call here. If script access is also
        // needed, add a matching class to `SCRIPT`, because the script reaches native code only
        // through the name strings it passes to `invoke`.
        context.register(new hundredtenahikbuvud());
        context.register(new hundredtencshlwu());
        context.register(new hundredtenpxazqudjf());
        context.register(new hundredteniteylc());
        context.register(new hundredtenxymewbwzp());
        context.register(new hundredtenlatfchdlv());
        context.register(new hundredtenllxgek());
        context.register(new hundredtenrqlppcgfb());
        context.register(new hundredtenrxbeiynh());
        context.register(new hundredteneixbcevz());
        context.register(new hundredtenbhsjvcwi());
        context.register(new hundredtenkdqhapn_2());
        context.register(new hundredtendmtbnrbi());
        // Last registration. Every native registration completes before any script text is
        // evaluated.
        context.register(new hundredtennmtkfiux());

        // `Base` must already exist in the context when this runs, because `class X extends Base`
        // evaluates `Base` at definition time, and a missing `Base` stops the script with a
        // ReferenceError. By contrast, `invoke`, `transArgs` and `transSingleArg` are looked up
        // only when a method runs. `__GLOBAL__` is needed at evaluation for the assignments.
        // "hummerx.js" is passed as the second argument together with the script text.
        context.evaluateJavaScript(SCRIPT, "hummerx.js");
    }

    // JS bindings that expose the registered components to scripts
    public static final String SCRIPT = "var ImagePicker = class ImagePicker extends Base {\n" +
            "    constructor(...args) {\n" +
            "        super('ImagePicker', ...args);\n" +
            "    }\n" +
            "    set maxSize(arg) {\n" +
            "        this._maxSize = arg;\n" +
            "        arg = transSingleArg(arg);\n" +
            "        invoke('ImagePicker', this.objID, 'setMaxSize', arg);\n" +
            "    }\n" +
            "    get maxSize() {\n" +
            "        return this._maxSize;\n" +
            "    }\n" +
            "    pickImage(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('ImagePicker', this.objID, 'pickImage', ...args);\n" +
            "    }\n" +
            "    takePhoto(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('ImagePicker', this.objID, 'takePhoto', ...args);\n" +
            "    }\n" +
            "}\n" +
            "__GLOBAL__.ImagePicker = ImagePicker;\n" +
            "var Phone = class Phone extends Base {\n" +
            "    constructor(...args) {\n" +
            "        super('Phone', ...args);\n" +
            "    }\n" +
            "    call(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('Phone', this.objID, 'call', ...args);\n" +
            "    }\n" +
            "}\n" +
            "__GLOBAL__.Phone = Phone;\n" +
            "var Cache = class Cache extends Base {\n" +
            "    constructor(...args) {\n" +
            "        super('Cache', ...args);\n" +
            "    }\n" +
            "    static getDiskCacheSize(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        return invoke('Cache', 0, 'getDiskCacheSize', ...args);\n" +
            "    }\n" +
            "    static cleanDiskCache(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('Cache', 0, 'cleanDiskCache', ...args);\n" +
            "    }\n" +
            "}\n" +
            "__GLOBAL__.Cache = Cache;\n" +
            "var UniPay = class UniPay extends Base {\n" +
            "    constructor(...args) {\n" +
            "        super('UniPay', ...args);\n" +
            "    }\n" +
            "    openUniPay(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('UniPay', this.objID, 'openUniPay', ...args);\n" +
            "    }\n" +
            "    openUniPrepay(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('UniPay', this.objID, 'openUniPrepay', ...args);\n" +
            "    }\n" +
            "    closePay(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('UniPay', this.objID, 'closePay', ...args);\n" +
            "    }\n" +
            "    closePrePay(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('UniPay', this.objID, 'closePrePay', ...args);\n" +
            "    }\n" +
            "}\n" +
            "__GLOBAL__.UniPay = UniPay;\n" +
            "var KopHttpClient = class KopHttpClient extends Base {\n" +
            "    constructor(...args) {\n" +
            "        super('KopHttpClient', ...args);\n" +
            "    }\n" +
            "    static post(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('KopHttpClient', 0, 'post', ...args);\n" +
            "    }\n" +
            "    static download(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('KopHttpClient', 0, 'download', ...args);\n" +
            "    }\n" +
            "    static upload(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('KopHttpClient', 0, 'upload', ...args);\n" +
            "    }\n" +
            "}\n" +
            "__GLOBAL__.KopHttpClient = KopHttpClient;\n" +
            "var WheelView = class WheelView extends Base {\n" +
            "    constructor(...args) {\n" +
            "        super('WheelView', ...args);\n" +
            "    }\n" +
            "    set data(arg) {\n" +
            "        this._data = arg;\n" +
            "        arg = transSingleArg(arg);\n" +
            "        invoke('WheelView', this.objID, 'setData', arg);\n" +
            "    }\n" +
            "    get data() {\n" +
            "        return this._data;\n" +
            "    }\n" +
            "    set selectedPosition(arg) {\n" +
            "        this._selectedPosition = arg;\n" +
            "        arg = transSingleArg(arg);\n" +
            "        invoke('WheelView', this.objID, 'setSelectedPosition', arg);\n" +
            "    }\n" +
            "    get selectedPosition() {\n" +
            "        return this._selectedPosition;\n" +
            "    }\n" +
            "    setOnItemSelectedListener(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('WheelView', this.objID, 'setOnItemSelectedListener', ...args);\n" +
            "    }\n" +
            "}\n" +
            "__GLOBAL__.WheelView = WheelView;\n" +
            "var Logger = class Logger extends Base {\n" +
            "    constructor(...args) {\n" +
            "        super('Logger', ...args);\n" +
            "    }\n" +
            "    static log(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('Logger', 0, 'log', ...args);\n" +
            "    }\n" +
            "}\n" +
            "__GLOBAL__.Logger = Logger;\n" +
            "var PhotoViewer = class PhotoViewer extends Base {\n" +
            "    constructor(...args) {\n" +
            "        super('PhotoViewer', ...args);\n" +
            "    }\n" +
            "    set src(arg) {\n" +
            "        this._src = arg;\n" +
            "        arg = transSingleArg(arg);\n" +
            "        invoke('PhotoViewer', this.objID, 'setSrc', arg);\n" +
            "    }\n" +
            "    get src() {\n" +
            "        return this._src;\n" +
            "    }\n" +
            "    show(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('PhotoViewer', this.objID, 'show', ...args);\n" +
            "    }\n" +
            "    hide(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('PhotoViewer', this.objID, 'hide', ...args);\n" +
            "    }\n" +
            "    setClickListener(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('PhotoViewer', this.objID, 'setClickEvent', ...args);\n" +
            "    }\n" +
            "}\n" +
            "__GLOBAL__.PhotoViewer = PhotoViewer;\n" +
            "var Banner = class Banner extends Base {\n" +
            "    constructor(...args) {\n" +
            "        super('Banner', ...args);\n" +
            "    }\n" +
            "    set data(arg) {\n" +
            "        this._data = arg;\n" +
            "        arg = transSingleArg(arg);\n" +
            "        invoke('Banner', this.objID, 'setData', arg);\n" +
            "    }\n" +
            "    get data() {\n" +
            "        return this._data;\n" +
            "    }\n" +
            "    setCurrentItem(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('Banner', this.objID, 'setCurrentItem', ...args);\n" +
            "    }\n" +
            "    onPageChange(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('Banner', this.objID, 'onPageChange', ...args);\n" +
            "    }\n" +
            "    onPageScroll(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('Banner', this.objID, 'onPageScroll', ...args);\n" +
            "    }\n" +
            "    onPageScrollStateChange(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('Banner', this.objID, 'onPageScrollStateChange', ...args);\n" +
            "    }\n" +
            "    onItemClick(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('Banner', this.objID, 'onItemClick', ...args);\n" +
            "    }\n" +
            "    onItemView(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('Banner', this.objID, 'onItemView', ...args);\n" +
            "    }\n" +
            "}\n" +
            "__GLOBAL__.Banner = Banner;\n" +
            "var BottomSheetDialog = class BottomSheetDialog extends Base {\n" +
            "    constructor(...args) {\n" +
            "        super('BottomSheetDialog', ...args);\n" +
            "    }\n" +
            "    set contentView(arg) {\n" +
            "        this._contentView = arg;\n" +
            "        arg = transSingleArg(arg);\n" +
            "        invoke('BottomSheetDialog', this.objID, 'setContentView', arg);\n" +
            "    }\n" +
            "    get contentView() {\n" +
            "        return this._contentView;\n" +
            "    }\n" +
            "    setContentHeight(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('BottomSheetDialog', this.objID, 'setContentHeight', ...args);\n" +
            "    }\n" +
            "    show(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('BottomSheetDialog', this.objID, 'show', ...args);\n" +
            "    }\n" +
            "    dismiss(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('BottomSheetDialog', this.objID, 'dismiss', ...args);\n" +
            "    }\n" +
            "}\n" +
            "__GLOBAL__.BottomSheetDialog = BottomSheetDialog;\n" +
            "var Omega = class Omega extends Base {\n" +
            "    constructor(...args) {\n" +
            "        super('Omega', ...args);\n" +
            "    }\n" +
            "    static trackEvent(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('Omega', 0, 'trackEvent', ...args);\n" +
            "    }\n" +
            "    static trackError(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('Omega', 0, 'trackError', ...args);\n" +
            "    }\n" +
            "}\n" +
            "__GLOBAL__.Omega = Omega;\n" +
            "var Apollo = class Apollo extends Base {\n" +
            "    constructor(...args) {\n" +
            "        super('Apollo', ...args);\n" +
            "    }\n" +
            "    static isApolloAllowed(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        return invoke('Apollo', 0, 'isApolloAllowed', ...args);\n" +
            "    }\n" +
            "    static readApolloParam(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        return invoke('Apollo', 0, 'readApolloParam', ...args);\n" +
            "    }\n" +
            "}\n" +
            "__GLOBAL__.Apollo = Apollo;\n" +
            "var Cleaner = class Cleaner extends Base {\n" +
            "    constructor(...args) {\n" +
            "        super('Cleaner', ...args);\n" +
            "    }\n" +
            "    static cleanAllAppData(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('Cleaner', 0, 'cleanAllAppData', ...args);\n" +
            "    }\n" +
            "}\n" +
            "__GLOBAL__.Cleaner = Cleaner;\n" +
            "var HttpClient = class HttpClient extends Base {\n" +
            "    constructor(...args) {\n" +
            "        super('HttpClient', ...args);\n" +
            "    }\n" +
            "    static get(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('HttpClient', 0, 'get', ...args);\n" +
            "    }\n" +
            "    static post(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('HttpClient', 0, 'post', ...args);\n" +
            "    }\n" +
            "    static download(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('HttpClient', 0, 'download', ...args);\n" +
            "    }\n" +
            "    static upload(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('HttpClient', 0, 'upload', ...args);\n" +
            "    }\n" +
            "}\n" +
            "__GLOBAL__.HttpClient = HttpClient;\n";
}

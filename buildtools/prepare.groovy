// Runs in Maven's initialize phase (gmavenplus). It
//  1. stages the built files of src/main/java (all but those listed in not-built.txt) in target/sources,
//  2. puts each AAR's classes.jar on the class paths in place of the AAR,
//  3. links src/main/res and the AARs' res with aapt into target/res.apk and writes R for each package,
//  4. writes com/android/tools/test_config.properties for Robolectric.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.nio.file.Files
import java.security.MessageDigest
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def prop = { String name, String dflt -> session.userProperties.getProperty(name) ?: project.properties.getProperty(name) ?: dflt }

// Classes of files that have left the build must not stay behind to satisfy references.
new File(target, 'classes').deleteDir()
new File(target, 'test-classes').deleteDir()

// 1. sources
def srcRoot = new File(base, 'src/main/java')
def staged = new File(target, 'sources')
staged.deleteDir()
staged.mkdirs()
def waiting = [] as Set
if (!Boolean.parseBoolean(prop('all.sources', 'false'))) {
    new File(base, 'not-built.txt').eachLine { line ->
        def path = line.replaceAll(/\s+#.*$/, '').trim()
        if (path && !path.startsWith('#')) waiting << path
    }
}
int built = 0
srcRoot.eachFileRecurse { f ->
    if (f.isFile() && (f.name.endsWith('.kt') || f.name.endsWith('.java'))) {
        def rel = srcRoot.toPath().relativize(f.toPath()).toString().replace('\\', '/')
        if (!waiting.contains(rel)) {
            def out = new File(staged, rel)
            out.parentFile.mkdirs()
            Files.copy(f.toPath(), out.toPath())
            built++
        }
    }
}
log.info("prepare: ${built} source files staged in ${staged}")
// stubs/lib: stand-ins for libraries that no registry here serves; built with the app's own code.
def stubLib = new File(base, 'stubs/lib')
if (stubLib.isDirectory()) project.addCompileSourceRoot(stubLib.path)

// 2. AARs
def aarRoot = new File(target, 'aars')
def libraries = []   // [package, res dir, R.txt]
project.artifacts.each { a ->
    if (a.type != 'aar') return
    def dir = new File(aarRoot, "${a.groupId}-${a.artifactId}-${a.version}")
    def done = new File(dir, '.unpacked')
    if (!done.exists()) {
        dir.deleteDir()
        dir.mkdirs()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                if (e.isDirectory()) return
                def out = new File(dir, e.name)
                out.parentFile.mkdirs()
                out.bytes = zip.getInputStream(e).bytes
            }
        }
        done.text = ''
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {
        new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
    }
    a.file = classes
    def handler = new DefaultArtifactHandler('jar')
    handler.addedToClasspath = true
    handler.language = 'java'
    a.artifactHandler = handler
    def manifest = new File(dir, 'AndroidManifest.xml')
    def pkg = manifest.exists() ? (manifest.text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null } : null
    if (pkg) libraries << [pkg, new File(dir, 'res'), new File(dir, 'R.txt')]
}

// 3. resources
def appPackages = ['com.dalmefen.phoenix'] + new File(base, 'buildtools/r-packages.txt').readLines()*.trim().findAll { it && !it.startsWith('#') }
def appRes = new File(base, 'src/main/res')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def resApk = new File(target, 'res.apk')
def rDir = new File(target, 'generated-sources/r')
def digest = MessageDigest.getInstance('SHA-256')
def feed = { File f -> if (f.isDirectory()) f.eachFileRecurse { if (it.isFile()) { digest.update(it.path.bytes); digest.update(it.bytes) } } else if (f.exists()) digest.update(f.bytes) }
feed(appRes); feed(manifest); feed(new File(base, 'buildtools'))
libraries.each { digest.update(it[1].path.bytes) }
def stamp = digest.digest().encodeHex().toString()
def stampFile = new File(target, 'res.stamp')
if (!(stampFile.exists() && stampFile.text == stamp && resApk.exists() && rDir.exists())) {
    def resStage = new File(target, 'res-staged')
    resStage.deleteDir()
    def resDirs = [appRes]
    libraries.eachWithIndex { lib, i ->
        def res = lib[1]
        if (!res.isDirectory() || !res.list()) return
        def out = new File(resStage, "${i}-${lib[0]}")
        stageLibraryRes(res, out)
        resDirs << out
    }
    def symbols = new File(target, 'symbols')
    symbols.deleteDir(); symbols.mkdirs()
    def cmd = [prop('aapt', 'aapt'), 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest.path, '-I', prop('framework.res', '/usr/share/android-framework-res/framework-res.apk'),
               '-F', resApk.path, '-m', '-J', symbols.path, '--output-text-symbols', symbols.path]
    resDirs.each { cmd += ['-S', it.path] }
    def assets = new File(base, 'src/main/assets')
    if (assets.isDirectory()) cmd += ['-A', assets.path]
    def proc = cmd.execute()
    def err = new StringBuilder()
    proc.consumeProcessOutput(err, err)
    if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n${err}")
    // R.txt of the whole link: "int type name 0x..." and "int[] styleable name { ... }"
    def full = [:]
    new File(symbols, 'R.txt').eachLine { line ->
        def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
        if (m.matches()) full[m.group(2) + '/' + m.group(3)] = [m.group(1), m.group(4)]
    }
    // The libraries' classes read the styleable indexes of android:lStar under their R.txt names.
    full.keySet().findAll { it.endsWith('_lStar') && !it.endsWith('_android_lStar') }.each { k ->
        full[k.replace('_lStar', '_android_lStar')] = full[k]
    }
    rDir.deleteDir()
    def writeR = { String pkg, Collection<String> keys ->
        def byType = new TreeMap<String, List<String>>()
        keys.each { k -> def v = full[k]; if (v) byType.computeIfAbsent(k.split('/')[0]) { [] } << k }
        def sb = new StringBuilder("/* Generated from the aapt link by buildtools/prepare.groovy. */\npackage ${pkg};\n\npublic final class R {\n")
        byType.each { type, ks ->
            sb << "  public static final class ${type} {\n"
            ks.each { k ->
                def v = full[k]
                def name = k.split('/')[1]
                if (v[0] == 'int[]') sb << "    public static final int[] ${name} = ${v[1]};\n"
                else sb << "    public static final int ${name} = ${v[1]};\n"
            }
            sb << "  }\n"
        }
        sb << "}\n"
        def out = new File(rDir, pkg.replace('.', '/') + '/R.java')
        out.parentFile.mkdirs()
        out.text = sb.toString()
    }
    appPackages.each { writeR(it, full.keySet()) }
    libraries.groupBy { it[0] }.each { pkg, libs ->
        if (appPackages.contains(pkg)) return
        def keys = [] as LinkedHashSet
        libs.each { lib ->
            if (lib[2].exists()) lib[2].eachLine { line ->
                def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) .*$/
                if (m.matches()) keys << resolveKey(full, m.group(2), m.group(3))
            }
        }
        writeR(pkg, keys)
    }
    stampFile.text = stamp
    log.info("prepare: linked ${resDirs.size()} res folders into ${resApk}")
}
project.addCompileSourceRoot(rDir.path)

// 4. Robolectric's view of the resources
def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_resource_apk=${resApk.absolutePath}\nandroid_merged_manifest=${manifest.absolutePath}\n" +
        "android_custom_package=com.dalmefen.phoenix\n"

// A library's R.txt name that the rewrites below renamed (android:lStar became lStar).
static String resolveKey(Map full, String type, String name) {
    def key = type + '/' + name
    if (full.containsKey(key)) return key
    def alt = type + '/' + name.replace('android_lStar', 'lStar')
    return full.containsKey(alt) ? alt : key
}

// Copies a library's res folder, rewritten so that Debian's aapt (v1, framework API 29) links it.
static void stageLibraryRes(File res, File out) {
    // <macro name="m">value</macro>: inline @macro/m everywhere, drop the declaration
    def macros = [:]
    res.eachDir { dir ->
        if (dir.name.startsWith('values')) dir.eachFile { f ->
            if (f.name.endsWith('.xml')) (f.getText('UTF-8') =~ /<macro\s+name="([^"]+)"\s*>([^<]*)<\/macro>/).each { macros[it[1]] = it[2].trim() }
        }
    }
    res.eachDir { dir ->
        def q = dir.name
        if (q.startsWith('navigation')) return
        def api = (q =~ /-v(\d+)/)
        if (api.find() && api.group(1).toInteger() >= 30) return
        def outDir = new File(out, q)
        outDir.mkdirs()
        dir.eachFile { f ->
            def o = new File(outDir, f.name)
            if (!f.name.endsWith('.xml')) { o.bytes = f.bytes; return }
            def text = f.getText('UTF-8')
            if (text.contains('@macro/')) macros.each { k, v -> text = text.replace("@macro/${k}", v) }
            if (q.startsWith('values')) text = rewriteValues(text)
            else {
                text = text.replaceAll(/\s(?:android|app):lStar="[^"]*"/, '')
                text = text.replaceAll(/\s[\w:]+="@navigation\/[^"]*"/, '')
                if (q.startsWith('layout')) text = text.replace('"@id/', '"@+id/')
            }
            o.setText(text, 'UTF-8')
        }
    }
}

static String rewriteValues(String text) {
    text = text.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
    text = text.replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
    text = text.replaceAll(/\s*<macro\s+name="[^"]+"\s*>[^<]*<\/macro>/, '')
    text = text.replace('name="android:lStar"', 'name="lStar"')
    text = text.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
    text = text.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+)\s*<\/dimen>/, '<item name="$1" type="dimen" format="float">$2</item>')
    // format= on a declaration of an android: attr
    text = text.replaceAll(/<attr\b[^>]*name="android:[^>]*>/) { String tag -> tag.replaceAll(/\s+format="[^"]*"/, '') }
    // repeated attrs inside one declare-styleable
    text = text.replaceAll(/(?s)<declare-styleable\b[^>]*>.*?<\/declare-styleable>/) { String block ->
        def seen = [] as Set
        block.replaceAll(/(?s)\s*<attr\s+name="([^"]+)"[^>]*?(?:\/>|>.*?<\/attr>)/) { all, name -> seen.add(name) ? all : '' }
    }
    return text
}

#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. Unpacks each AAR that maven-dependency-plugin copied to target/aar (target/aar-test for test-only ones):
   its classes.jar (and libs/*.jar) go into target/classes (target/test-classes), since Maven puts no AAR
   on a class path.
2. Copies each AAR's res/ to target/aar-res, rewriting what Debian's aapt (Android 10 tools) can't read.
3. Compiles src/main/res and the libraries' resources with Debian's aapt2 and links them against its
   framework-res.apk (aapt2, unlike aapt, lets res/values/public.xml pin the ids the code writes as numbers
   in any type, e.g. anim at 0x7f01 and attr at 0x7f04):
   R.java for the app and every library package into target/generated-sources/r, and the resource
   package that Robolectric loads (target/resources.ap_), named in com/android/tools/test_config.properties.
4. Stages the sources: src/main/java less the files named in build/excluded-sources.txt (not compiling yet)
   and build/left-out-sources.txt (kept out on purpose, see README), and stubs/.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(BASE, "src/main/AndroidManifest.xml")
APP_PACKAGE = "asia.diningcity.android"


def unpack_classes(aar_dir, out_dir, extracted):
    os.makedirs(out_dir, exist_ok=True)
    packages = []
    for aar in sorted(glob.glob(os.path.join(aar_dir, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(extracted, name)
        if not os.path.isdir(dest):
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
        marker = os.path.join(dest, ".unpacked-" + os.path.basename(out_dir))
        for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
            if os.path.isfile(jar) and not os.path.exists(marker):
                with zipfile.ZipFile(jar) as z:
                    for member in z.namelist():
                        if (not member.startswith("META-INF/") or member.endswith(".kotlin_module")
                                or member.startswith("META-INF/services/")):
                            z.extract(member, out_dir)
        open(marker, "w").close()
        manifest = os.path.join(dest, "AndroidManifest.xml")
        if os.path.isfile(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            if m:
                packages.append((name, m.group(1), dest))
    return packages


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+)", out))


VERSIONED = re.compile(r"-v(\d+)$")


def prepare_res(name, src_res, dest_res, known_attrs):
    """Copies one library's res/, rewriting what this aapt can't read."""
    if os.path.isdir(dest_res):
        shutil.rmtree(dest_res)
    kept, dropped = [], []
    for folder in sorted(os.listdir(src_res)):
        m = VERSIONED.search(folder)
        (dropped if m and int(m.group(1)) >= 30 else kept).append(folder)
    macros = {}
    for folder in kept:
        for f in glob.glob(os.path.join(src_res, folder, "*.xml")):
            for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(f, encoding="utf-8").read(), re.S):
                macros[m.group(1)] = m.group(2).strip()
    defined = set()
    local_attrs = set()
    for folder in kept:
        src = os.path.join(src_res, folder)
        dst = os.path.join(dest_res, folder)
        os.makedirs(dst, exist_ok=True)
        for f in os.listdir(src):
            path = os.path.join(src, f)
            if not f.endswith(".xml"):
                shutil.copy(path, dst)
                if not folder.startswith("values"):
                    defined.add((folder.split("-")[0], f.split(".")[0]))
                continue
            text = open(path, encoding="utf-8").read()
            text = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", text, flags=re.S)
            for _ in range(3):
                text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'(<attr name="android:\w+") format="[^"]*"', r"\1", text)
            text = re.sub(r'<attr format="[^"]*" (name="android:\w+")', r"<attr \1", text)
            for attr in set(re.findall(r'<attr name="android:(\w+)"', text)) - known_attrs:
                text = text.replace('<attr name="android:%s"' % attr, '<attr name="android_%s"' % attr)
                local_attrs.add(attr)
            text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                          r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            if folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            if folder.startswith("values"):
                for m in re.finditer(r'<(\w+)(?: type="(\w+)")? name="([^"]+)"', text):
                    defined.add((m.group(2) or m.group(1), m.group(3)))
            else:
                defined.add((folder.split("-")[0], f.split(".")[0]))
            open(os.path.join(dst, f), "w", encoding="utf-8").write(text)
    # Resources that only the dropped (API 30+) folders define get a plain value.
    extra = ['<attr name="android_%s" format="float|reference"/>' % a for a in sorted(local_attrs)]
    for folder in dropped:
        for f in sorted(glob.glob(os.path.join(src_res, folder, "*.xml"))):
            base = folder.split("-")[0]
            if base == "values":
                for m in re.finditer(r'<color name="([^"]+)"', open(f, encoding="utf-8").read()):
                    if ("color", m.group(1)) not in defined:
                        defined.add(("color", m.group(1)))
                        extra.append('<color name="%s">#808080</color>' % m.group(1))
            elif base == "color":
                n = os.path.basename(f)[:-4]
                if ("color", n) not in defined:
                    defined.add(("color", n))
                    extra.append('<color name="%s">#808080</color>' % n)
    if extra:
        os.makedirs(os.path.join(dest_res, "values"), exist_ok=True)
        with open(os.path.join(dest_res, "values", "zz_api30_values.xml"), "w", encoding="utf-8") as out:
            out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % "\n".join(extra))


def write_library_r_classes(libraries, gen):
    """An R class for each library package, holding the symbols of its R.txt with the ids of the linked table."""
    table = {}
    for line in open(os.path.join(TARGET, "R.txt"), encoding="utf-8"):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = line.strip()
    symbols = {}
    for name, package, dest in libraries:
        r_txt = os.path.join(dest, "R.txt")
        if package == APP_PACKAGE or not os.path.isfile(r_txt):
            continue
        for line in open(r_txt, encoding="utf-8"):
            parts = line.split(" ", 3)
            if len(parts) == 4 and (parts[1], parts[2]) in table:
                symbols.setdefault(package, set()).add((parts[1], parts[2]))
    for package, entries in symbols.items():
        by_type = {}
        for key in sorted(entries):
            java_type, res_type, field, value = table[key].split(" ", 3)
            if java_type == "int[]":
                value = "{ %s }" % value.strip("{} ")
            by_type.setdefault(res_type, []).append("    public static %s %s = %s;" % (java_type, field, value))
        folder = os.path.join(gen, *package.split("."))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as out:
            out.write("package %s;\n\npublic final class R {\n" % package)
            for res_type, fields in sorted(by_type.items()):
                out.write("  public static final class %s {\n%s\n  }\n" % (res_type, "\n".join(fields)))
            out.write("}\n")


def link_resources(libraries):
    known = framework_attrs()
    res_dirs = []
    for name, package, dest in libraries:
        res = os.path.join(dest, "res")
        if os.path.isdir(res) and os.listdir(res):
            out = os.path.join(TARGET, "aar-res", name)
            prepare_res(name, res, out, known)
            res_dirs.append(out)
    gen = os.path.join(TARGET, "generated-sources", "r")
    if os.path.isdir(gen):
        shutil.rmtree(gen)
    os.makedirs(gen)
    apk = os.path.join(TARGET, "resources.ap_")
    flat = os.path.join(TARGET, "res-flat")
    if os.path.isdir(flat):
        shutil.rmtree(flat)
    os.makedirs(flat)
    zips = []
    for i, d in enumerate(res_dirs + [os.path.join(BASE, "src/main/res")]):
        z = os.path.join(flat, "%03d.zip" % i)
        r = subprocess.run(["aapt2", "compile", "--dir", d, "-o", z], capture_output=True, text=True)
        if r.returncode != 0:
            sys.stderr.write(r.stdout + r.stderr)
            sys.exit("aapt2 compile failed: " + d)
        zips.append(z)
    cmd = ["aapt2", "link", "-o", apk, "-I", FRAMEWORK, "--manifest", MANIFEST, "--java", gen,
           "--output-text-symbols", os.path.join(TARGET, "R.txt"), "--auto-add-overlay", "--no-version-vectors"]
    # Overlays: a later one overrides an earlier one, so the app's own resources come last.
    for z in zips:
        cmd += ["-R", z]
    assets = os.path.join(BASE, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt2 link failed")
    # The project holds its own Manifest class with the permission names aapt2 would generate.
    os.remove(os.path.join(gen, *APP_PACKAGE.split("."), "Manifest.java"))
    write_library_r_classes(libraries, gen)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                % (apk, MANIFEST, APP_PACKAGE))


def stage_sources():
    staged = os.path.join(TARGET, "staged-src")
    if os.path.isdir(staged):
        shutil.rmtree(staged)
    excluded = set()
    for name in ("excluded-sources.txt", "left-out-sources.txt"):
        listing = os.path.join(BASE, "build", name)
        if os.path.isfile(listing):
            for line in open(listing, encoding="utf-8"):
                line = line.strip()
                if line and not line.startswith("#"):
                    excluded.add(line)
    for root_name in ("src/main/java", "stubs"):
        root = os.path.join(BASE, root_name)
        for dirpath, _, files in os.walk(root):
            for f in files:
                if not f.endswith((".java", ".kt")):
                    continue
                path = os.path.join(dirpath, f)
                rel = os.path.relpath(path, root)
                if root_name == "src/main/java" and rel in excluded:
                    continue
                dest = os.path.join(staged, root_name.replace("/", "_"), rel)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copy(path, dest)


def main():
    libraries = unpack_classes(os.path.join(TARGET, "aar"), os.path.join(TARGET, "classes"),
                               os.path.join(TARGET, "aar-x"))
    unpack_classes(os.path.join(TARGET, "aar-test"), os.path.join(TARGET, "test-classes"),
                   os.path.join(TARGET, "aar-x"))
    link_resources(libraries)
    stage_sources()


if __name__ == "__main__":
    main()

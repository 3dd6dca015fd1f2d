#!/usr/bin/env python3
"""Runs before the compilers (exec-maven-plugin, generate-sources):
- copies src/main/java, less the files README.md leaves out of the build, to target/included-sources;
- puts each AAR's classes on the class path (unzipped into target/classes, with the Kotlin module
  files that name their top-level functions);
- compiles src/main/res with the AARs' resources through Debian's aapt, making R for every package
  and the resource APK that Robolectric loads (found through com/android/tools/test_config.properties).
"""
import fnmatch, os, re, shutil, subprocess, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# packages whose R the code imports besides the manifest's own
R_PACKAGES = ["com.ixlatro.base.kit", "com.ixlatro.base.base", "com.zjsoftech.ixlatro",
              "com.solnorio.android.support.library"]


def left_out():
    """Paths named in backquotes under the README's heading 'Left out of the build'."""
    patterns, inside = [], False
    with open(os.path.join(ROOT, "README.md"), encoding="utf-8") as f:
        for line in f:
            if line.startswith("## "):
                inside = line.strip() == "## Left out of the build"
            elif inside:
                patterns += re.findall(r"`(src/main/java/[^`]+)`", line)
    return patterns


def copy_sources():
    src = os.path.join(ROOT, "src", "main", "java")
    out = os.path.join(TARGET, "included-sources")
    shutil.rmtree(out, ignore_errors=True)
    patterns = left_out()
    for folder, _, files in os.walk(src):
        for name in files:
            path = os.path.join(folder, name)
            rel = os.path.relpath(path, ROOT)
            if any(fnmatch.fnmatch(rel, p) for p in patterns):
                continue
            dest = os.path.join(out, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(path, dest)


def rewrite_res(src, dest):
    """Debian's aapt reads AAR resources after three rewrites."""
    for folder, _, files in os.walk(src):
        for name in files:
            path = os.path.join(folder, name)
            out = os.path.join(dest, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not name.endswith(".xml"):
                shutil.copy2(path, out)
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = text.replace('"@id/', '"@+id/')
            text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
            text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
            with open(out, "w", encoding="utf-8") as f:
                f.write(text)


def aars():
    """Each AAR that maven-dependency-plugin copied to target/aar-files, unzipped under target/aar."""
    files, folder = os.path.join(TARGET, "aar-files"), os.path.join(TARGET, "aar")
    for name in sorted(os.listdir(files)):
        out = os.path.join(folder, name[:-len(".aar")])
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(files, name)) as z:
                z.extractall(out)
    return sorted(os.path.join(folder, d) for d in os.listdir(folder))


def unpack_classes():
    classes = os.path.join(TARGET, "classes")
    os.makedirs(classes, exist_ok=True)
    for aar in aars():
        jars = [os.path.join(aar, "classes.jar")]
        libs = os.path.join(aar, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])


def compile_resources():
    res_dirs, packages = [], []
    rewritten = os.path.join(TARGET, "aar-res")
    shutil.rmtree(rewritten, ignore_errors=True)
    for aar in aars():
        manifest = os.path.join(aar, "AndroidManifest.xml")
        if os.path.isfile(manifest):
            with open(manifest, encoding="utf-8") as f:
                m = re.search(r'package="([^"]+)"', f.read())
            if m:
                packages.append(m.group(1))
        res = os.path.join(aar, "res")
        if os.path.isdir(res) and os.listdir(res):
            dest = os.path.join(rewritten, os.path.basename(aar))
            rewrite_res(res, dest)
            res_dirs.append(dest)
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, "resources.ap_")
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
           "-I", FRAMEWORK, "-J", gen, "-F", apk]
    own = os.path.join(ROOT, "src", "main", "res")
    if os.path.isdir(own):
        cmd += ["-S", own]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["--extra-packages", ":".join(sorted(set(packages + R_PACKAGES)))]
    subprocess.run(cmd, check=True)
    config = os.path.join(TARGET, "classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n"
                "android_custom_package=com.ixviria.qixunda.im\n")


if __name__ == "__main__":
    copy_sources()
    unpack_classes()
    compile_resources()

#!/usr/bin/env python3
"""The Android part of the Maven build (run by exec-maven-plugin in generate-sources).

1. Links src/main/java, less the pom's compile.excludes, into target/src.
2. Unpacks each AAR that maven-dependency-plugin copied to target/aar: its classes go into
   target/classes (Maven puts no AAR on a class path), its res/ is handed to aapt.
3. Runs Debian's aapt over src/main/res and every AAR's res: it writes the R classes of the app
   and of each library package into target/generated-sources/r and packs target/resources.ap_.
4. Writes com/android/tools/test_config.properties, where Robolectric finds the manifest and
   the resource apk.

Usage: android_build.py FRAMEWORK_RES_APK "EXCLUDE_GLOBS"
"""
import fnmatch
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
JAVA = os.path.join(BASE, 'src', 'main', 'java')
MANIFEST = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
RES = os.path.join(BASE, 'src', 'main', 'res')
ASSETS = os.path.join(BASE, 'src', 'main', 'assets')


def excluded(rel, patterns):
    for p in patterns:
        if p.endswith('/**') and (rel + '/').startswith(p[:-2]):
            return True
        if fnmatch.fnmatchcase(rel, p):
            return True
    return False


def link_sources(patterns):
    out = os.path.join(TARGET, 'src')
    shutil.rmtree(out, ignore_errors=True)
    count = 0
    for root, _, files in os.walk(JAVA):
        for name in files:
            path = os.path.join(root, name)
            rel = os.path.relpath(path, JAVA).replace(os.sep, '/')
            if not name.endswith(('.java', '.kt')) or excluded(rel, patterns):
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(path, dest)
            count += 1
    print(f'android_build: {count} source files in the compile set')


def unzip_classes(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for entry in z.namelist():
            if entry.endswith('/') or entry.endswith('module-info.class'):
                continue
            if entry.startswith('META-INF/') and entry.endswith(('.SF', '.RSA', '.DSA')):
                continue
            target = os.path.join(dest, entry)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with z.open(entry) as src, open(target, 'wb') as dst:
                shutil.copyfileobj(src, dst)


def unpack_aars():
    """Returns [(package, res_dir or None)] for every AAR."""
    aar_dir = os.path.join(TARGET, 'aar')
    work = os.path.join(TARGET, 'aar-x')
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    libs = []
    for name in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        if not name.endswith('.aar'):
            continue
        dest = os.path.join(work, name[:-4])
        stamp = os.path.join(dest, '.done')
        if not os.path.exists(stamp):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(aar_dir, name)) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, 'classes.jar')]
            lib_dir = os.path.join(dest, 'libs')
            if os.path.isdir(lib_dir):
                jars += [os.path.join(lib_dir, j) for j in sorted(os.listdir(lib_dir)) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    unzip_classes(jar, classes)
            res = os.path.join(dest, 'res')
            for root, _, files in os.walk(res):
                for f in files:
                    if not f.endswith('.xml'):
                        continue
                    p = os.path.join(root, f)
                    text = open(p, encoding='utf-8').read()
                    if os.path.basename(root).startswith('values'):
                        # aapt 1 rejects the <id name="x"/> tag that newer AARs use.
                        fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                        # ...and a format on a framework attribute a styleable only refers to.
                        fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', fixed)
                    else:
                        # aapt 1 rejects an @id that is declared further down the file.
                        fixed = text.replace('"@id/', '"@+id/')
                    if fixed != text:
                        open(p, 'w', encoding='utf-8').write(fixed)
            open(stamp, 'w').close()
        manifest = open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(dest, 'res')
        has_res = os.path.isdir(res) and any(os.scandir(res))
        libs.append((package, res if has_res else None))
    return libs


def app_package():
    return re.search(r'package="([^"]+)"', open(MANIFEST, encoding='utf-8').read()).group(1)


def run_aapt(framework, libs):
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, 'resources.ap_')
    own = app_package()
    extra = sorted({p for p, _ in libs if p != own})
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', framework, '-J', gen, '-F', apk,
           '--extra-packages', ':'.join(extra), '-S', RES]
    for _, res in libs:
        if res:
            cmd += ['-S', res]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('android_build: aapt failed')
    return apk


def write_test_config(apk):
    path = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write(f'android_merged_manifest={MANIFEST}\n')
        f.write(f'android_resource_apk={apk}\n')
        f.write(f'android_custom_package={app_package()}\n')


def main():
    framework = sys.argv[1]
    patterns = [p.strip() for p in (sys.argv[2] if len(sys.argv) > 2 else '').split() if p.strip()]
    link_sources(patterns)
    libs = unpack_aars()
    write_test_config(run_aapt(framework, libs))


if __name__ == '__main__':
    main()

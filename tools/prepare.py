#!/usr/bin/env python3
"""The Android steps Maven has no plugin for, run in generate-sources (see pom.xml and README.md):
1. copies src/main/java, less the files listed in tools/not-compiling.txt, into target/src-main;
2. unpacks every AAR (target/aars-*.txt) and puts its classes on the main or test class path;
3. makes R with Debian's aapt from src/main/res and the AARs' resources (rewritten where aapt v1 and
   framework-res 29 cannot read them: the manifest's API 31 usesPermissionFlags is left out of its copy),
   plus an R per library package that extends the app's;
4. writes Robolectric's test_config.properties, so tests load the app's manifest and resources.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
APP_PACKAGE = 'com.torrodex.ebike'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def copy_sources():
    listed = set()
    for line in open(os.path.join(ROOT, 'tools/not-compiling.txt')):
        line = line.strip()
        if line and not line.startswith('#'):
            listed.add(line)
    src, dst = os.path.join(ROOT, 'src/main/java'), os.path.join(T, 'src-main')
    shutil.rmtree(dst, ignore_errors=True)
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            if rel not in listed and f.endswith(('.kt', '.java')):
                os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(src, rel), os.path.join(dst, rel))


def read_list(name):
    path = os.path.join(T, name)
    text = open(path).read().strip() if os.path.exists(path) else ''
    return [p for p in text.split(os.pathsep) if p]


def unpack(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(T, 'aar', name)
    stamp = os.path.join(out, '.unpacked')
    if not os.path.exists(stamp):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        fix_resources(os.path.join(out, 'res'))
        jars = [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar'))
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes_dir)
        open(stamp, 'w').close()
    return out


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>')


def fix_resources(res):
    """Rewrites an AAR's resources into what aapt v1 with framework-res 29 reads."""
    if not os.path.isdir(res):
        return
    for d in os.listdir(res):
        if re.search(r'-v3\d', d):
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        for name, value in MACRO.findall(open(f, encoding='utf-8').read()):
            macros[name] = value.strip()
    for f in glob.glob(os.path.join(res, '*', '*.xml')):
        text = original = open(f, encoding='utf-8').read()
        folder = os.path.basename(os.path.dirname(f))
        if macros:
            text = MACRO.sub('', text)
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if folder.startswith('values'):
            text = re.sub(r'<id\s+name=', '<item type="id" name=', text)
            text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
            text = re.sub(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")', r'\1\2', text)
            text = re.sub(r'<attr\s+name="android:lStar"\s*/>\s*', '', text)
            text = re.sub(r'<dimen\s+name="([^"]+)">([\d.]+%)</dimen>',
                          r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        else:
            text = re.sub(r'@id/', '@+id/', text)
        if text != original:
            open(f, 'w', encoding='utf-8').write(text)


def make_r(aar_dirs):
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(os.path.join(T, 'aapt'), exist_ok=True)
    manifest = os.path.join(T, 'aapt', 'AndroidManifest.xml')
    text = open(os.path.join(ROOT, 'src/main/AndroidManifest.xml'), encoding='utf-8').read()
    open(manifest, 'w', encoding='utf-8').write(re.sub(r'\s+android:usesPermissionFlags="[^"]*"', '', text))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK,
           '-J', gen, '-F', os.path.join(T, 'aapt', 'resources.ap_')]
    if os.path.isdir(os.path.join(ROOT, 'src/main/res')):
        cmd += ['-S', os.path.join(ROOT, 'src/main/res')]
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        cmd += ['-A', os.path.join(ROOT, 'src/main/assets')]
    for d in aar_dirs:
        if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')):
            cmd += ['-S', os.path.join(d, 'res')]
    subprocess.run(cmd, check=True)
    r_path = os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java')
    r = open(r_path).read()
    r = r.replace('public static final class', 'public static class')
    lstar = re.search(r'public static final int ColorStateListItem_lStar\s*=\s*(\d+);', r)
    if lstar and 'ColorStateListItem_android_lStar' not in r:
        r = r.replace(lstar.group(0), lstar.group(0) +
                      f'\n        public static final int ColorStateListItem_android_lStar={lstar.group(1)};')
    open(r_path, 'w').write(r)
    kinds = re.findall(r'public static class (\w+) \{', r)
    packages = set()
    for d in aar_dirs:
        manifest = os.path.join(d, 'AndroidManifest.xml')
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            if m and m.group(1) != APP_PACKAGE:
                packages.add(m.group(1))
    for p in sorted(packages):
        out = os.path.join(gen, *p.split('.'))
        os.makedirs(out, exist_ok=True)
        body = ''.join(f'    public static class {k} extends {APP_PACKAGE}.R.{k} {{}}\n' for k in kinds)
        open(os.path.join(out, 'R.java'), 'w').write(f'package {p};\n\npublic final class R {{\n{body}}}\n')


def main():
    copy_sources()
    main_classes, test_classes = os.path.join(T, 'classes'), os.path.join(T, 'test-classes')
    main_aars = [unpack(a, main_classes) for a in read_list('aars-main.txt')]
    for a in read_list('aars-test.txt'):
        unpack(a, test_classes)
    for jar in read_list('conscrypt.txt'):
        with zipfile.ZipFile(jar) as z:
            z.extractall(test_classes)
    make_r(main_aars)
    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n'
                f'android_resource_apk={T}/aapt/resources.ap_\n'
                f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    sys.exit(main())

#!/usr/bin/env python3
"""The Android part of the Maven build, run by exec-maven-plugin in generate-sources.

1. Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go to
   target/classes (on every class path), their res/ is compiled by aapt2. Test-only AARs
   (target/test-aars) go to target/test-libs, which surefire adds to the test class path.
2. Copies src/main/java to target/app-src, less the sources named in excluded-sources.txt and
   less R.java, which is the record of the fixed resource ids and is not compiled.
3. Links src/main/res with the libraries' resources (Debian's aapt2, framework-res.apk as the
   platform) into target/resources.ap_, keeping every id that R.java and co/aldarix/sdk/R$string.java
   give (--stable-ids), and writes the app's R and each library's R to target/generated-sources/r.
4. Writes com/android/tools/test_config.properties, which tells Robolectric where they are.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
JAVA = os.path.join(ROOT, 'src', 'main', 'java')
PACKAGE = 'com.alvefen.tclapplication'
RECORD = os.path.join(JAVA, *PACKAGE.split('.'), 'R.java')
EXTRA_RECORDS = [os.path.join(JAVA, 'co', 'aldarix', 'sdk', 'R$string.java')]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# android.R.attr.lStar (API 31) is used by AndroidX core; Debian's framework-res is API 29.
LSTAR_ID = '0x01010647'


def aapt2():
    for path in (shutil.which('aapt2'), '/usr/lib/android-sdk/build-tools/debian/aapt2'):
        if path and os.path.exists(path):
            return path
    sys.exit('aapt2 not found: apt-get install aapt android-framework-res')


def run(*args):
    result = subprocess.run([str(a) for a in args], capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('failed: ' + ' '.join(str(a) for a in args[:3]))


def newer(src, dst):
    return not os.path.exists(dst) or os.path.getmtime(src) > os.path.getmtime(dst)


def unpack_aars():
    """Returns [(name, unpacked folder)] of the main AARs."""
    libs = []
    classes = os.path.join(TARGET, 'classes')
    test_libs = os.path.join(TARGET, 'test-libs')
    for folder, dest in (('aars', classes), ('test-aars', test_libs)):
        src = os.path.join(TARGET, folder)
        if not os.path.isdir(src):
            continue
        for aar in sorted(os.listdir(src)):
            if not aar.endswith('.aar'):
                continue
            name = aar[:-4]
            out = os.path.join(TARGET, 'aar', name)
            stamp = os.path.join(out, '.unpacked')
            if newer(os.path.join(src, aar), stamp):
                shutil.rmtree(out, ignore_errors=True)
                with zipfile.ZipFile(os.path.join(src, aar)) as z:
                    z.extractall(out)
                jars = [os.path.join(out, 'classes.jar')]
                jars += [os.path.join(out, 'libs', j) for j in sorted(os.listdir(os.path.join(out, 'libs')))
                         ] if os.path.isdir(os.path.join(out, 'libs')) else []
                for jar in jars:
                    if os.path.exists(jar):
                        with zipfile.ZipFile(jar) as z:
                            z.extractall(dest, [n for n in z.namelist() if not n.endswith('module-info.class')])
                open(stamp, 'w').close()
            if folder == 'aars':
                libs.append((name, out))
    return libs


def excluded():
    path = os.path.join(ROOT, 'excluded-sources.txt')
    with open(path) as f:
        return {line.strip() for line in f if line.strip() and not line.startswith('#')}


def copy_sources():
    out = os.path.join(TARGET, 'app-src')
    skip = excluded() | {os.path.relpath(RECORD, JAVA)}
    wanted = set()
    for base, _, files in os.walk(JAVA):
        for name in files:
            rel = os.path.relpath(os.path.join(base, name), JAVA)
            if rel in skip:
                continue
            wanted.add(rel)
            dst = os.path.join(out, rel)
            if newer(os.path.join(base, name), dst):
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy2(os.path.join(base, name), dst)
    for base, _, files in os.walk(out):
        for name in files:
            if os.path.relpath(os.path.join(base, name), out) not in wanted:
                os.remove(os.path.join(base, name))


FIELD = re.compile(r'public static final int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;')
ARRAY = re.compile(r'public static final int\[\]\s+(\w+)\s*=\s*\{([^}]*)\}', re.S)


def nested_classes(text):
    for m in re.finditer(r'class (\w+)\s*\{', text):
        depth, i = 1, m.end()
        while depth:
            depth += {'{': 1, '}': -1}.get(text[i], 0)
            i += 1
        yield m.group(1), text[m.end():i - 1]


def stable_ids():
    """The ids R.java (and the other R records) give, as aapt2's --stable-ids lines."""
    ids = {}
    with open(RECORD) as f:
        text = f.read()
    styleable = ''
    for kind, body in nested_classes(text):
        if kind == 'R':
            continue
        if kind == 'styleable':
            styleable = body
            continue
        for name, value in FIELD.findall(body):
            ids[(kind, name)] = int(value, 0)
    for record in EXTRA_RECORDS:
        with open(record) as f:
            for name, value in FIELD.findall(f.read()):
                ids.setdefault(('string', name), int(value, 0))
    # attrs reached only through styleable arrays: Foo_bar at index i names array Foo's i-th attr
    arrays = {name: [int(v, 0) for v in body.replace(',', ' ').split()] for name, body in ARRAY.findall(styleable)}
    for name, value in FIELD.findall(styleable):
        for array in arrays:
            if name.startswith(array + '_') and int(value) < len(arrays[array]):
                attr = name[len(array) + 1:]
                attr_id = arrays[array][int(value)]
                if attr_id >> 24 == 0x7f and not attr.startswith('android_'):
                    ids.setdefault(('attr', attr), attr_id)
    path = os.path.join(TARGET, 'stable-ids.txt')
    with open(path, 'w') as f:
        for (kind, name), value in sorted(ids.items()):
            f.write(f'{PACKAGE}:{kind}/{name} = 0x{value:08x}\n')
    return path


def lstar_platform(tool):
    out = os.path.join(TARGET, 'android-lstar')
    apk = os.path.join(out, 'lstar.apk')
    if os.path.exists(apk):
        return apk
    os.makedirs(os.path.join(out, 'res', 'values'), exist_ok=True)
    with open(os.path.join(out, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(out, 'res', 'values', 'public.xml'), 'w') as f:
        f.write('<resources>\n  <attr name="lStar" format="float"/>\n'
                f'  <public type="attr" name="lStar" id="{LSTAR_ID}"/>\n</resources>\n')
    run(tool, 'compile', '--dir', os.path.join(out, 'res'), '-o', os.path.join(out, 'res.zip'))
    run(tool, 'link', '-x', '-o', apk, '--manifest', os.path.join(out, 'AndroidManifest.xml'),
        os.path.join(out, 'res.zip'))
    return apk


def manifest_package(folder):
    with open(os.path.join(folder, 'AndroidManifest.xml')) as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def link(tool, libs):
    compiled = os.path.join(TARGET, 'res-compiled')
    os.makedirs(compiled, exist_ok=True)
    overlays = []
    for name, folder in libs:
        res = os.path.join(folder, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        archive = os.path.join(compiled, name + '.zip')
        if newer(os.path.join(folder, '.unpacked'), archive):
            run(tool, 'compile', '--dir', res, '-o', archive)
        overlays.append(archive)
    app_res = os.path.join(ROOT, 'src', 'main', 'res')
    app = os.path.join(compiled, 'app.zip')
    if os.path.exists(app):
        os.remove(app)
    run(tool, 'compile', '--dir', app_res, '-o', app)
    overlays.append(app)
    r_src = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(r_src, ignore_errors=True)
    os.makedirs(r_src)
    symbols = os.path.join(TARGET, 'R.txt')
    args = [tool, 'link', '-o', os.path.join(TARGET, 'resources.ap_'),
            '-I', FRAMEWORK, '-I', lstar_platform(tool),
            '--manifest', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
            '--java', r_src, '--stable-ids', stable_ids(), '--output-text-symbols', symbols,
            '--auto-add-overlay', '--no-version-vectors']
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        args += ['-A', assets]
    for archive in overlays:
        args += ['-R', archive]
    run(*args)
    library_r_classes(libs, symbols, r_src)


def library_r_classes(libs, symbols, r_src):
    """Each library package gets an R holding the symbols of its own R.txt, with the linked values."""
    linked = {}
    with open(symbols) as f:
        for line in f:
            parts = line.split(None, 3)
            linked[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    done = {PACKAGE}
    for name, folder in libs:
        r_txt = os.path.join(folder, 'R.txt')
        if not os.path.exists(r_txt):
            continue
        package = manifest_package(folder)
        if package in done:
            continue
        done.add(package)
        classes = {}
        with open(r_txt) as f:
            for line in f:
                parts = line.split()
                if len(parts) >= 3 and (parts[1], parts[2]) in linked:
                    classes.setdefault(parts[1], {})[parts[2]] = linked[(parts[1], parts[2])]
        out = os.path.join(r_src, *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, 'w') as f:
            f.write(f'package {package};\n\npublic final class R {{\n')
            for kind in sorted(classes):
                f.write(f'  public static final class {kind} {{\n')
                for field, (jtype, value) in sorted(classes[kind].items()):
                    f.write(f'    public static final {jtype} {field} = {value};\n')
                f.write('  }\n')
            f.write('}\n')


def robolectric_config():
    out = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n'
                f'android_resource_apk={TARGET}/resources.ap_\n'
                f'android_custom_package={PACKAGE}\n')


def main():
    if not os.path.exists(FRAMEWORK):
        sys.exit(FRAMEWORK + ' is missing: apt-get install android-framework-res')
    tool = aapt2()
    libs = unpack_aars()
    copy_sources()
    link(tool, libs)
    robolectric_config()


if __name__ == '__main__':
    main()

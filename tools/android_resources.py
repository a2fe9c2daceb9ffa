#!/usr/bin/env python3
"""Build step between Maven and Robolectric (no Android Gradle plugin here).

Usage: android_resources.py BASEDIR BUILD_DIR APP_PACKAGE [EXTRA_PACKAGE...]
- unzips each AAR's classes (target/aars/main and the jetified legacy AARs -> target/classes, test-only AARs -> target/test-classes);
- copies each AAR's res with the rewrites Debian's aapt (aapt1) needs, and runs aapt over the app's res
  first, then the libraries' res: R classes for the app package and EXTRA_PACKAGEs, and target/resources.ap_
  (with the app's assets and the libraries' assets);
- writes each library's R class from target/R.txt, with the symbols of that library's own R.txt;
- writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile

base, build, app_pkg, extra = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]
aars_main, aars_all = f'{build}/aars/main', f'{build}/aars/all'
res_root = f'{build}/aar-res'
gen = f'{build}/generated-sources/r'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# AARs taken for their classes only: their resources name resources of libraries that are not served.
CLASSES_ONLY = ('intercom-sdk-base-',)


def unzip_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
        for j in jars:
            tmp = f'{build}/tmp-classes.jar'
            with open(tmp, 'wb') as f:
                f.write(z.read(j))
            with zipfile.ZipFile(tmp) as cz:
                for n in cz.namelist():
                    if n.endswith('/') or n == 'META-INF/MANIFEST.MF' or re.match(r'META-INF/[^/]+\.(SF|RSA|DSA|EC)$', n):
                        continue
                    out = os.path.join(dest, n)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, 'wb') as f:
                        f.write(cz.read(n))
            os.remove(tmp)


def rewrite_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar"/>')
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', '', text)
    return expand_macros(text, macros)


def expand_macros(text, macros):
    while '@macro/' in text:
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
    return text


def copy_res(aar, dest):
    """Copies the AAR's res with the rewrites; returns (package, R.txt text) or None."""
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace') if 'AndroidManifest.xml' in names else ''
        m = re.search(r'package="([^"]+)"', manifest)
        rtxt = z.read('R.txt').decode() if 'R.txt' in names else ''
        res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        for n in names:
            if n.startswith('assets/') and not n.endswith('/'):
                out = os.path.join(dest, n)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, 'wb') as f:
                    f.write(z.read(n))
        macros = {}
        for n in res:
            if n.startswith('res/values'):
                for mm in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(n).decode('utf-8', 'replace')):
                    macros[mm.group(1)] = mm.group(2)
        kept = 0
        for n in res:
            folder = n.split('/')[1]
            if re.search(r'-v3\d', folder):
                continue
            data = z.read(n)
            if n.endswith('.xml'):
                text = data.decode('utf-8')
                if folder.startswith('values'):
                    text = rewrite_values(text, macros)
                else:
                    text = expand_macros(text.replace('"@id/', '"@+id/'), macros)
                data = text.encode('utf-8')
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(data)
            kept += 1
    return (m.group(1) if m else None, rtxt, kept)


def parse_rtxt(text):
    """{(type, name): (kind, value)} from an R.txt."""
    out = {}
    for line in text.splitlines():
        parts = line.split(' ', 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3])
    return out


def write_r(pkg, symbols, table, dropped):
    by_type = {}
    for (t, name) in symbols:
        if (t, name) not in table:
            dropped.append(f'{pkg} {t} {name}')
            continue
        kind, value = table[(t, name)]
        by_type.setdefault(t, []).append((kind, name, value))
    path = os.path.join(gen, *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write(f'package {pkg};\n\npublic final class R {{\n')
        for t in sorted(by_type):
            f.write(f'  public static final class {t} {{\n')
            for kind, name, value in sorted(by_type[t], key=lambda x: x[1]):
                if kind == 'int[]':
                    f.write(f'    public static final int[] {name} = {value.replace("{", "{ ").strip()};\n')
                else:
                    f.write(f'    public static final int {name} = {value};\n')
            f.write('  }\n')
        f.write('}\n')


def main():
    main_aars = sorted(os.listdir(aars_main)) if os.path.isdir(aars_main) else []
    jetified = f'{build}/aars/jetified'
    for name in (sorted(os.listdir(jetified)) if os.path.isdir(jetified) else []):
        shutil.copy(os.path.join(jetified, name), os.path.join(aars_all, name))
        main_aars.append(name)
    all_aars = sorted(os.listdir(aars_all)) if os.path.isdir(aars_all) else []
    shutil.rmtree(res_root, ignore_errors=True)
    libs = []
    for name in all_aars:
        test_only = name not in main_aars
        aar = os.path.join(aars_all, name)
        unzip_classes(aar, f'{build}/test-classes' if test_only else f'{build}/classes')
        if name.startswith(CLASSES_ONLY):
            continue
        pkg, rtxt, kept = copy_res(aar, os.path.join(res_root, name[:-4]))
        if pkg and rtxt:
            libs.append((pkg, rtxt))
    standin = os.path.join(res_root, '_standins', 'res', 'values')
    os.makedirs(standin, exist_ok=True)
    with open(os.path.join(standin, 'values.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
                '    <attr name="android_lStar" format="float|reference|dimension|color|string"/>\n</resources>\n')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', f'{base}/src/main/AndroidManifest.xml', '-I', FRAMEWORK, '-J', gen,
           '-F', f'{build}/resources.ap_', '--output-text-symbols', build, '-S', f'{base}/src/main/res']
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    for d in sorted(os.listdir(res_root)):
        if os.path.isdir(os.path.join(res_root, d, 'res')):
            cmd += ['-S', os.path.join(res_root, d, 'res')]
    if os.path.isdir(f'{base}/src/main/assets'):
        cmd += ['-A', f'{base}/src/main/assets']
    for d in sorted(os.listdir(res_root)):
        if os.path.isdir(os.path.join(res_root, d, 'assets')):
            cmd += ['-A', os.path.join(res_root, d, 'assets')]
    with open(f'{build}/aapt-command.txt', 'w') as f:
        f.write(' '.join(cmd) + '\n')
    subprocess.run(cmd, check=True)
    table = parse_rtxt(open(f'{build}/R.txt').read())
    per_pkg = {}
    for pkg, rtxt in libs:
        if pkg == app_pkg or pkg in extra:
            continue
        per_pkg.setdefault(pkg, set()).update(parse_rtxt(rtxt).keys())
    dropped = []
    for pkg, symbols in per_pkg.items():
        write_r(pkg, symbols, table, dropped)
    with open(f'{build}/aapt-dropped.txt', 'w') as f:
        f.write('\n'.join(dropped) + '\n')
    cfg = f'{build}/test-classes/com/android/tools'
    os.makedirs(cfg, exist_ok=True)
    with open(f'{cfg}/test_config.properties', 'w') as f:
        f.write(f'android_merged_manifest={base}/src/main/AndroidManifest.xml\n'
                f'android_resource_apk={build}/resources.ap_\n'
                f'android_custom_package={app_pkg}\n')


main()
